/*
 * Keeps one of the three option layouts on the pay activity in the selected state. Each listener
 * is bound to an index, and a click on it unselects the other two layouts and then selects its
 * own, all through static helpers on the activity.
 */
package app.pay.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

/**
 * Click handler for one of three option layouts on DalsaRiaPayActivity; action picks which option
 * the click selects.
 */
public class PayButtonClickListener implements View.OnClickListener {
    /**
     * Zero-based index of the layout this listener selects: 0 is the first layout, 1 the second
     * and 2 the third.
     */
    public final int action;
    public final DalsaRiaPayActivity activity;

    public PayButtonClickListener(DalsaRiaPayActivity activity, int i) {
        this.activity = activity;
        this.action = i;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        // Case n unselects the two layouts other than layout n and then selects layout n. For
        // action 1 that clears the first and third layouts and then selects the second. Any value
        // outside 0 to 2 makes the click do nothing.
        switch (this.action) {
            case 0:
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getSecondOptionLayout(this.activity));
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getThirdOptionLayout(this.activity));
                DalsaRiaPayActivity.selectOption(this.activity, DalsaRiaPayActivity.getFirstOptionLayout(this.activity));
                return;
            case 1:
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getFirstOptionLayout(this.activity));
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getThirdOptionLayout(this.activity));
                DalsaRiaPayActivity.selectOption(this.activity, DalsaRiaPayActivity.getSecondOptionLayout(this.activity));
                return;
            case 2:
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getFirstOptionLayout(this.activity));
                DalsaRiaPayActivity.unselectOption(this.activity, DalsaRiaPayActivity.getSecondOptionLayout(this.activity));
                DalsaRiaPayActivity.selectOption(this.activity, DalsaRiaPayActivity.getThirdOptionLayout(this.activity));
                return;
            default:
                return;
        }
    }
}
