/*
 * Shows a dialog with one text field, an optional row of preset-value buttons, and confirm and
 * cancel buttons, and passes the field's text to a SizePickerCallback on confirm. The constructors
 * store the values and save them through keepArguments. onCreateDialog reads them back and chooses
 * text or number input. When showSizes is set with a sizeCode, it also fills the preset buttons
 * from the screen size. Each edit re-runs updateConfirmButton, which greys out confirm below
 * minLength characters or, in read-only mode, hides the input widgets. The callback is not saved,
 * so a re-created instance only dismisses.
 */
package app.dialog;

import a.m.i.z;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.zalvenor.lib.base.BaseApplication;

public class SizePickerDialog extends DialogFragment implements
        TextWatcher, View.OnClickListener {

    /**
     * Picks the screen dimension for the preset buttons: "x" or "w" uses the width, and "y" or "h"
     * uses the height. Any other non-empty value shows the row but leaves the four non-zero
     * buttons with the layout's text.
     */
    public String sizeCode;
    public String title;
    public String initialText;
    public boolean readOnly;
    public SizePickerCallback callback;
    /**
     * Characters needed before confirm is enabled; with the default 1, any non-empty text
     * qualifies.
     */
    public int minLength = 1;
    public boolean showSizes;
    public Dialog dialog;
    public TextView titleText, labelText,
            hintLabel;
    public View inputContainer, sizeRow;
    public EditText inputField;
    public TextView confirmButton, cancelButton;
    public TextView zeroValue, firstValue, secondValue, thirdValue, fourthValue;


    public SizePickerDialog() {
    }

    /**
     * Plain text form: showSizes stays false, so the preset row is hidden and the input type is
     * text.
     */
    public SizePickerDialog(String title, String initialText, boolean readOnly, SizePickerCallback callback) {
        this.title = title;
        this.initialText = initialText;
        this.readOnly = readOnly;
        this.callback = callback;
        keepArguments();
    }

    /**
     * sizeCode stays null here, so with showSizes set the field takes numbers. The preset row's
     * visibility is left as the layout has it, and its buttons get no handlers.
     */
    public SizePickerDialog(String title, String initialText, boolean readOnly, boolean showSizes, SizePickerCallback callback) {
        this.title = title;
        this.initialText = initialText;
        this.readOnly = readOnly;
        this.callback = callback;
        this.showSizes = showSizes;
        keepArguments();
    }

    public SizePickerDialog(String sizeCode, String title, String text, boolean readOnly, boolean showSizes, SizePickerCallback callback) {
        this.sizeCode = sizeCode;
        this.title = title;
        this.initialText = text;
        this.readOnly = readOnly;
        this.callback = callback;
        this.showSizes = showSizes;
        keepArguments();
    }

    /**
     * Keeps the values in the arguments, which the system hands back when it re-creates the
     * dialog; the callback is not kept.
     */
    public final void keepArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("sizeCode", sizeCode);
        arguments.putString("title", title);
        arguments.putString("initialText", initialText);
        arguments.putBoolean("readOnly", readOnly);
        arguments.putBoolean("showSizes", showSizes);
        setArguments(arguments);
    }

    public final void updateConfirmButton() {
        confirmButton.setFocusable(true);
        confirmButton.setAlpha(1f);
        confirmButton.setClickable(true);

        // In read-only mode confirm is left enabled and the input widgets are hidden, so confirm
        // passes the preset text unchanged, even an empty one.
        if (readOnly) {
            labelText.setVisibility(View.GONE);
            inputField.setVisibility(View.GONE);
            hintLabel.setVisibility(View.GONE);
            inputContainer.setVisibility(View.GONE);
            return;
        }

        // Only length is checked, not content. With minLength 1, "" greys out confirm and "0"
        // enables it, and the text is passed on as a string without parsing.
        if (String.valueOf(inputField.getText()).length() < minLength) {
            confirmButton.setFocusable(false);
            confirmButton.setClickable(false);
            confirmButton.setAlpha(0.3f);
        }
    }

    /**
     * Unlike FormDialog's version, this also routes the view's clicks to onClick, which is how
     * confirm, cancel and the preset buttons get handled. It also adds the shadow overlay and a
     * focus listener holding a new helper.
     */
    public final void setupInputView(View view) {
        view.setOnClickListener(this);

        ShadowOverlayHelper.Builder builder = new ShadowOverlayHelper.Builder();
        builder.needsRoundedCorner(true);
        builder.keepForegroundDrawable(false);
        builder.needsShadow(true);
        ShadowOverlayHelper p = builder.build(view.getContext());
        p.onViewCreated(view);
        p.prepareParentForShadow((ViewGroup) view.getParent());

        z fh = new z(1, false);
        fh.a(view).a(false, true);
        view.setOnFocusChangeListener(new SizePickerFocusListener(this, fh));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // All fields are overwritten from the arguments, so new and re-created instances are set
        // up alike.
        Bundle arguments = getArguments();
        sizeCode = arguments.getString("sizeCode");
        title = arguments.getString("title");
        initialText = arguments.getString("initialText");
        readOnly = arguments.getBoolean("readOnly");
        showSizes = arguments.getBoolean("showSizes");
        this.dialog = new Dialog(getActivity(), 2131755209);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View x = inflater.inflate(2131492913, null, false);
        this.dialog.setContentView(x);
        this.dialog.getWindow().addFlags(2);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams windowManagerParams = this.dialog.getWindow().getAttributes();
        windowManagerParams.gravity = 17;
        windowManagerParams.width = 500;
        windowManagerParams.dimAmount = 0.5f;

        this.dialog.getWindow().setAttributes(windowManagerParams);
        titleText = (TextView) x.findViewById(2131296428);
        labelText = (TextView) x.findViewById(R.id.outlined_textfield_label);
        hintLabel = (TextView) x.findViewById(R.id.size_hint_label);
        inputContainer = x.findViewById(R.id.text_field_content);
        inputField = (EditText) x.findViewById(R.id.outlined_textfield_edittext);
        sizeRow = x.findViewById(R.id.size_btns);

        titleText.setText(title);

        // The watcher is attached only later, so this setText does not call updateConfirmButton
        // while confirmButton is still null.
        inputField.setText(initialText);
        inputField.setSelection(String.valueOf(inputField.getText()).length());

        labelText.setVisibility(View.GONE);



        if (showSizes) {
            // Preset buttons are looked up and wired only when a sizeCode is given; otherwise
            // those fields stay null.
            if (!TextUtils.isEmpty(sizeCode)) {
                sizeRow.setVisibility(View.VISIBLE);
                zeroValue = (TextView) x.findViewById(R.id.zero_btn);
                firstValue = (TextView) x.findViewById(R.id.first_btn);
                secondValue = (TextView) x.findViewById(R.id.second_btn);
                thirdValue = (TextView) x.findViewById(R.id.third_btn);
                fourthValue = (TextView) x.findViewById(R.id.fourth_btn);

                zeroValue.setText("0");

                setupInputView(zeroValue);
                setupInputView(firstValue);
                setupInputView(secondValue);
                setupInputView(thirdValue);
                setupInputView(fourthValue);

                // Preset values: the whole, half, third and quarter of the screen dimension
                switch (sizeCode) {
                    case "x":
                    case "w":
                        // Integer division drops the remainder: a width of 1366 gives 1366, 683,
                        // 455 and 341.
                        firstValue.setText("" + BaseApplication.screenWidth);
                        secondValue.setText("" + (BaseApplication.screenWidth / 2));
                        thirdValue.setText("" + (BaseApplication.screenWidth / 3));
                        fourthValue.setText("" + (BaseApplication.screenWidth / 4));
                        break;
                    case "y":
                    case "h":
                        firstValue.setText("" + BaseApplication.screenHeight);
                        secondValue.setText("" + (BaseApplication.screenHeight / 2));
                        thirdValue.setText("" + (BaseApplication.screenHeight / 3));
                        fourthValue.setText("" + (BaseApplication.screenHeight / 4));
                        break;
                }
            }
            // Number input applies whenever showSizes is set, with or without the preset row.
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            sizeRow.setVisibility(View.GONE);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        inputField.addTextChangedListener(this);

        confirmButton = (TextView) x.findViewById(R.id.confirm);
        cancelButton = (TextView) x.findViewById(R.id.cancel);

        // Confirm and cancel get their click listeners here, inside setupInputView.
        setupInputView(confirmButton);
        setupInputView(cancelButton);

        // Sets the starting state; in read-only mode this call is also what hides the input
        // widgets.
        updateConfirmButton();

        return this.dialog;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.confirm:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onConfirm(String.valueOf(inputField.getText()));
                }
                break;
            case R.id.cancel:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onCancel();
                }
                break;
            case R.id.zero_btn:
            case R.id.first_btn:
            case R.id.second_btn:
            case R.id.third_btn:
            case R.id.fourth_btn:
                // A preset button copies its own text into the field; the watcher then re-checks
                // confirm, so e.g. "0" makes it clickable.
                TextView txt = (TextView) view;
                inputField.setText(txt.getText());
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateConfirmButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * onConfirm gets the raw field text after the dialog is dismissed; onCancel follows the cancel
     * button.
     */
    public interface SizePickerCallback {
        void onConfirm(String value);
        void onCancel();
    }
}
