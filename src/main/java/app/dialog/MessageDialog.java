/*
 * Shows one message in a fixed-width dialog window and sets no listeners or callback. The
 * constructor saves the message in the arguments, and onCreateDialog reads it back onto the text
 * view of the inflated layout, so a re-created instance shows the same text.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class MessageDialog extends DialogFragment {

    public Dialog dialog;
    public TextView messageText;
    public String message;

    /**
     * Used when the fragment system re-creates the dialog; the message then comes from the
     * restored arguments.
     */
    public MessageDialog() {
    }

    /** The message is kept in the arguments, which the system hands back when it re-creates the dialog. */
    public MessageDialog(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialog = new Dialog(getActivity(), 2131755209);
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View x = inflater.inflate(2131492914, null, false);

        messageText = (TextView) x.findViewById(2131296428);

        this.dialog.setContentView(x);
        this.dialog.getWindow().addFlags(2);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowManagerParams = this.dialog.getWindow().getAttributes();
        windowManagerParams.gravity = 17;
        // Width is in raw pixels.
        windowManagerParams.width = 500;
        windowManagerParams.dimAmount = 0.5f;

        this.dialog.getWindow().setAttributes(windowManagerParams);

        message = getArguments().getString("message");
        messageText.setText(message);

        return this.dialog;
    }
}
