/*
 * Builds a dialog with a name field, an optional whole-number field and three more text fields,
 * and hands their contents to a FormCallback when confirm is pressed. The constructors store the
 * values and copy them into the fragment arguments through keepArguments. onCreateDialog reads the
 * values back from those arguments, inflates the layout, and fills, shows or hides the fields. It
 * also registers this object as the text watcher of every field and as the click listener of both
 * buttons. Each edit re-runs updateConfirmButton, which greys out confirm until the input is
 * valid.
 */
package app.dialog;

import a.m.i.z;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.ShadowOverlayHelper;

import com.zalvenor.adplay.R;

public class FormDialog extends DialogFragment implements TextWatcher, View.OnClickListener {

    public String title;
    public String nameValue;
    public int optionalNumber;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    /**
     * Not saved by keepArguments, so it is null in an instance re-created through the empty
     * constructor, and onClick then only dismisses the dialog.
     */
    public FormCallback callback;
    /**
     * Decides which of the optional and fifth fields onCreateDialog shows. The string constructor
     * keeps these defaults (optional hidden, fifth shown), and the int constructor swaps both.
     */
    public boolean optionalEnabled = false;
    public boolean lastFieldEnabled = true;


    public EditText nameField, optionalField, thirdField, fourthField, fifthField;
    public TextView titleText, nameLabel, optionalLabel, thirdLabel, fourthLabel, fifthLabel;
    public TextView confirmButton, cancelButton;
    public Dialog dialog;



    /**
     * Empty constructor for the fragment system to re-create the dialog; every value is then
     * restored from the arguments in onCreateDialog.
     */
    public FormDialog() {
    }

    /**
     * Form without the optional field. optionalNumber is fixed at 21, and the hidden field is
     * still filled with it, so confirm passes 21 as the number.
     */
    public FormDialog(String title, String nameValue, String thirdValue, String fourthValue, String fifthValue, FormCallback callback) {
        this.title = title;
        this.nameValue = nameValue;
        this.optionalNumber = 21;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.callback = callback;
        keepArguments();
    }

    /**
     * Form with the optional number shown and the fifth field hidden. fifthValue stays null, yet
     * the hidden fifth field's text is still passed to onConfirm.
     */
    public FormDialog(String title, String nameValue, int optionalNumber, String thirdValue, String fourthValue, FormCallback callback) {
        this.title = title;
        this.nameValue = nameValue;
        this.optionalNumber = optionalNumber;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.callback = callback;
        optionalEnabled = true;
        lastFieldEnabled = false;
        // Runs after the two flags are set so that they, too, are saved in the arguments.
        keepArguments();
    }

    /**
     * Keeps the values in the arguments, which the system hands back when it re-creates the
     * dialog; the callback is not kept.
     */
    public final void keepArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("nameValue", nameValue);
        arguments.putInt("optionalNumber", optionalNumber);
        arguments.putString("thirdValue", thirdValue);
        arguments.putString("fourthValue", fourthValue);
        arguments.putString("fifthValue", fifthValue);
        arguments.putBoolean("optionalEnabled", optionalEnabled);
        arguments.putBoolean("lastFieldEnabled", lastFieldEnabled);
        setArguments(arguments);
    }


    /**
     * Enables confirm first and then disables it if the input fails the check, so a button greyed
     * out by an earlier edit comes back once the text is valid. It needs the views found in
     * onCreateDialog.
     */
    public final void updateConfirmButton() {
        confirmButton.setFocusable(true);
        confirmButton.setAlpha(1f);
        confirmButton.setClickable(true);

        // Only the name field must be non-empty, and the optional field, when it is shown, must
        // hold a whole number that fits an int. The third, fourth and fifth fields may be empty.
        if (TextUtils.isEmpty(nameField.getText())
                || (
                    optionalEnabled && !isInt(optionalField.getText())
                )) {
            confirmButton.setFocusable(false);
            confirmButton.setClickable(false);
            confirmButton.setAlpha(0.3f);
        }
    }

    /**
     * True when Integer.parseInt accepts the text: "8080" and "-5" pass, while "", " 80", "8.0"
     * and "2147483648" fail. onClick parses the same text, so this check keeps that parse from
     * throwing while the optional field is shown.
     */
    public static boolean isInt(CharSequence text) {
        try {
            Integer.parseInt(String.valueOf(text));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Gives a button a rounded, shadowed overlay and a focus listener that forwards focus changes
     * to the helper built here. Unlike SizePickerDialog's version, it sets no click listener;
     * onCreateDialog adds that separately.
     */
    public final void setupInputView(View view) {

        ShadowOverlayHelper.Builder builder = new ShadowOverlayHelper.Builder();
        builder.needsRoundedCorner(true);
        builder.keepForegroundDrawable(false);
        builder.needsShadow(true);
        ShadowOverlayHelper p = builder.build(view.getContext());
        p.onViewCreated(view);
        // The parent is cast to ViewGroup, so the view must already sit inside a ViewGroup of the
        // inflated layout.
        p.prepareParentForShadow((ViewGroup) view.getParent());

        z fh = new z(1, false);
        fh.a(view).a(false, true);
        view.setOnFocusChangeListener(new FormFocusListener(this, fh));
    }



    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Every field is overwritten from the arguments, so values passed to a constructor and
        // values in a re-created instance take the same path.
        Bundle arguments = getArguments();
        title = arguments.getString("title");
        nameValue = arguments.getString("nameValue");
        optionalNumber = arguments.getInt("optionalNumber");
        thirdValue = arguments.getString("thirdValue");
        fourthValue = arguments.getString("fourthValue");
        fifthValue = arguments.getString("fifthValue");
        optionalEnabled = arguments.getBoolean("optionalEnabled");
        lastFieldEnabled = arguments.getBoolean("lastFieldEnabled");
        this.dialog = new Dialog(getActivity(), 2131755209);
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View x = inflater.inflate(2131492915, null, false);
        this.dialog.setContentView(x);
        this.dialog.getWindow().addFlags(2);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The attributes take effect through setAttributes below; width 500 is in raw pixels.
        WindowManager.LayoutParams windowManagerParams = this.dialog.getWindow().getAttributes();
        windowManagerParams.gravity = 17;
        windowManagerParams.width = 500;
        windowManagerParams.dimAmount = 0.5f;

        this.dialog.getWindow().setAttributes(windowManagerParams);
        titleText = (TextView) x.findViewById(2131296428);
        titleText.setText(title);

        nameLabel = (TextView) x.findViewById(R.id.name_textfield_label);
        nameField = (EditText) x.findViewById(R.id.name_textfield_edittext);
        nameLabel.setText(2131689620);

        optionalLabel = (TextView) x.findViewById(R.id.optional_textfield_label);
        optionalField = (EditText) x.findViewById(R.id.optional_textfield_edittext);
        optionalLabel.setText(2131689622);

        thirdLabel = (TextView) x.findViewById(R.id.third_textfield_label);
        thirdField = (EditText) x.findViewById(R.id.third_textfield_edittext);
        thirdLabel.setText(2131689623);

        fourthLabel = (TextView) x.findViewById(R.id.fourth_textfield_label);
        fourthField = (EditText) x.findViewById(R.id.fourth_textfield_edittext);
        fourthLabel.setText(2131689621);

        fifthLabel = (TextView) x.findViewById(R.id.fifth_textfield_label);
        fifthField = (EditText) x.findViewById(R.id.fifth_textfield_edittext);
        fifthLabel.setText(2131689619);


        optionalLabel.setVisibility(optionalEnabled ? View.VISIBLE : View.GONE);
        optionalField.setVisibility(optionalEnabled ? View.VISIBLE : View.GONE);

        fifthLabel.setVisibility(lastFieldEnabled ? View.VISIBLE : View.GONE);
        fifthField.setVisibility(lastFieldEnabled ? View.VISIBLE : View.GONE);

        nameField.setText(nameValue);
        // The number is written as decimal text even when the field is hidden, so onClick's
        // parseInt gets it back, e.g. 21 → "21" → 21.
        optionalField.setText(""+optionalNumber);
        thirdField.setText(thirdValue);
        fourthField.setText(fourthValue);
        fifthField.setText(fifthValue);

        nameField.setSelection(String.valueOf(nameField.getText()).length());
        thirdField.setSelection(String.valueOf(thirdField.getText()).length());
        fourthField.setSelection(String.valueOf(fourthField.getText()).length());
        fifthField.setSelection(String.valueOf(fifthField.getText()).length());
        optionalField.setSelection(String.valueOf(optionalField.getText()).length());

        // Watchers are added only after the preset texts are set, so those setText calls do not
        // reach updateConfirmButton while confirmButton is still null.
        thirdField.addTextChangedListener(this);
        fourthField.addTextChangedListener(this);
        nameField.addTextChangedListener(this);
        fifthField.addTextChangedListener(this);
        optionalField.addTextChangedListener(this);

        confirmButton = (TextView) x.findViewById(R.id.confirm);
        cancelButton = (TextView) x.findViewById(R.id.cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setupInputView(confirmButton);
        setupInputView(cancelButton);

        // Sets the starting state from the preset values; for example, an empty nameValue opens
        // the dialog with confirm greyed out.
        updateConfirmButton();

        return this.dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit of any of the five fields; the other two watcher methods do nothing.
        updateConfirmButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.confirm:
                this.dialog.dismiss();
                if (this.callback != null) {
                    // Arguments go in field order: the name, the optional field parsed to int,
                    // then the third, fourth and fifth texts.
                    this.callback.onConfirm(
                            String.valueOf(nameField.getText()),
                            Integer.parseInt(String.valueOf(optionalField.getText())),
                            String.valueOf(thirdField.getText()),
                            String.valueOf(fourthField.getText()),
                            String.valueOf(fifthField.getText())
                    );
                }
                break;
            case R.id.cancel:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onCancel();
                }
                break;

        }
    }

    /**
     * onConfirm receives the five field values, or onCancel follows the cancel button; either call
     * comes after the dialog is dismissed.
     */
    public interface FormCallback {
        void onConfirm(String host, int port, String user, String password, String path);
        void onCancel();
    }
}
