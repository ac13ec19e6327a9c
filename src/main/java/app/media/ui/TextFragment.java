/*
 * Shows styled text from the rows of a category and tag in one TextView. onCreateView starts
 * loader 0 with the category and tag, and onLoadFinished parses each row's text as HTML and
 * applies its colour and size. A null or empty result asks the host activity to remove the
 * fragment.
 */
package app.media.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import adplay.menu.PlayFragment;
import app.data.mapper.PlayCursorMapper;
import app.db.AdplayContract;
import app.deviceid.Logger;
import com.zalvenor.adplay.R;
import com.zalvenor.adplay.model.PlayBean;
import com.zalvenor.lib.base.BaseFragmentActivity;

public class TextFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public TextView textView;
    public PlayCursorMapper beanMapper;
    public String category;
    public String tag;

    /**
     * Category and tag are held only in fields, and onCreateView builds the loader arguments from
     * them.
     */
    public TextFragment(String category, String tag) {
        this.beanMapper = new PlayCursorMapper();
        this.category = category;
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_text, container, false);
        textView = (TextView)root.findViewById(R.id.marquee_text);

        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("category", category);
        LoaderManager.getInstance(this).initLoader(0, args, this);

        return root;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String category = args.getString("category");
        String tag = args.getString("tag");
        return new CursorLoader(getActivity(),
                AdplayContract.AdplayColumns.adplayUri,
                null,
                "able = ? and category = ? and tag = ? and url != ?",
                new String[]{"0", category, tag, "TEMP"},
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // moveToFirst() both checks for a first row and places the cursor on it, as the do-while
        // needs.
        if(data != null && data.moveToFirst()) {
            if(loader.getId() == 0) {
                do {
                    PlayBean bean = (PlayBean) beanMapper.c(data);
                    if(bean != null) {
                        if(TextUtils.isEmpty(bean.text)) {
                            // A continue in a do-while goes to the moveToNext() test, so rows
                            // without text are passed over instead of blanking the view.
                            continue;
                        }
                        Logger.log(bean.toString());
                        // Each row with text overwrites the text, colour and size, so the last
                        // such row is what remains. Rows with texts "a", "" and "b" leave b shown.
                        Spannable style = (Spannable) Html.fromHtml(bean.text);
                        textView.setText(style);
                        textView.setTextColor(bean.textColor);
                        // setTextSize(float) reads the value in sp units.
                        textView.setTextSize(bean.textSize);
                    }

                } while (data.moveToNext());
            }
        } else {
            // A null or empty result removes the category from PlayFragment.frameLayouts and
            // passes this fragment to the host's removeFragment().
            if(getActivity() instanceof BaseFragmentActivity) {
                PlayFragment.frameLayouts.remove(category);
                ((BaseFragmentActivity) getActivity()).removeFragment(this);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
