package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvenor.adplay.R;
import com.zalvenor.lib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Dialog show(DialogFragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getDialog();
    }

    @Test
    public void serverFormConfirmsOnlyWithAnAddressAndAPort() {
        final List<Object> confirmed = new ArrayList<>();
        FormDialog form = new FormDialog("FTP", "", 21, "user", "secret", new FormDialog.FormCallback() {
            @Override
            public void onConfirm(String name, int port, String user, String password, String path) {
                confirmed.add(name + " " + port + " " + user + " " + password + " [" + path + "]");
            }

            @Override
            public void onCancel() {
            }
        });
        Dialog dialog = show(form);
        TextView confirm = dialog.findViewById(R.id.confirm);
        assertFalse(confirm.isClickable());

        ((EditText) dialog.findViewById(R.id.name_textfield_edittext)).setText("127.0.0.1");
        assertTrue(confirm.isClickable());
        ((EditText) dialog.findViewById(R.id.optional_textfield_edittext)).setText("");
        assertFalse(confirm.isClickable());
        ((EditText) dialog.findViewById(R.id.optional_textfield_edittext)).setText("99999999999");
        assertFalse(confirm.isClickable());
        ((EditText) dialog.findViewById(R.id.optional_textfield_edittext)).setText("2121");
        confirm.performClick();

        assertEquals(List.of("127.0.0.1 2121 user secret []"), confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizePickerOffersFractionsOfTheScreenAndReturnsTheValue() {
        final List<String> confirmed = new ArrayList<>();
        SizePickerDialog picker = new SizePickerDialog("w", "Width", "100", false, true, new SizePickerDialog.SizePickerCallback() {
            @Override
            public void onConfirm(String value) {
                confirmed.add(value);
            }

            @Override
            public void onCancel() {
            }
        });
        Dialog dialog = show(picker);
        TextView third = dialog.findViewById(R.id.third_btn);
        assertEquals("" + BaseApplication.screenWidth / 3, third.getText().toString());

        third.performClick();
        ((TextView) dialog.findViewById(R.id.confirm)).performClick();

        assertEquals(List.of("" + BaseApplication.screenWidth / 3), confirmed);
    }

    @Test
    public void dialogsShowTheirTextsAgainWhenTheActivityIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new MessageDialog("Author").show(controller.get().getSupportFragmentManager(), "message");
        new SizePickerDialog("w", "Width", "100", false, true, null).show(controller.get().getSupportFragmentManager(), "size");
        new FormDialog("FTP", "127.0.0.1", 2121, "user", "secret", null).show(controller.get().getSupportFragmentManager(), "form");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog message = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("message")).getDialog();
        assertEquals("Author", ((TextView) message.findViewById(2131296428)).getText().toString());
        Dialog size = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("size")).getDialog();
        assertEquals("Width", ((TextView) size.findViewById(2131296428)).getText().toString());
        assertEquals("" + BaseApplication.screenWidth / 3, ((TextView) size.findViewById(R.id.third_btn)).getText().toString());
        Dialog form = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("form")).getDialog();
        assertTrue(form.findViewById(R.id.optional_textfield_edittext).isShown());
        assertEquals("2121", ((TextView) form.findViewById(R.id.optional_textfield_edittext)).getText().toString());
    }

    @Test
    public void sizePickerWithoutInputConfirmsAsItIs() {
        SizePickerDialog picker = new SizePickerDialog("Clear", "Clear all rows?", true, null);
        Dialog dialog = show(picker);

        assertFalse(dialog.findViewById(R.id.outlined_textfield_edittext).isShown());
        assertTrue(dialog.findViewById(R.id.confirm).isClickable());
        assertEquals("Clear", ((TextView) dialog.findViewById(2131296428)).getText().toString());
    }
}
