/*
 * Setting row built on the default card. After the default bind, it finds the two arrow images and
 * colors the subtitle with obj.key when the tag is "textColor". It reads a non-null payload as a
 * KeyEvent, highlighting the arrow while a DPAD direction is pressed and restoring it on release.
 */
package com.zalvenor.adplay.views;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ImageView;

import model.ItemData;

import com.zalvenor.adplay.R;

public class ItemSettingView extends ItemDefaultView{
    public ImageView leftArrow;
    public ImageView rightArrow;

    public ItemSettingView(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bind(Object data) {
        super.bind(data);

        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);

        ItemData obj = (ItemData) data;
        if (obj != null) {
            if("textColor".equals(obj.tag)) {
                // obj.key is applied directly as a color int.
                if(subtitle!=null)
                    subtitle.setTextColor(obj.key);
            }

            Object object = obj.payload;
            if(object!=null){
                // Any non-null payload must be a KeyEvent or this cast throws; other keys and
                // actions leave both arrows unchanged.
                KeyEvent event = (KeyEvent) object;
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_RIGHT){
                    if(event.getAction()==KeyEvent.ACTION_UP){
                        rightArrow.setBackgroundResource(R.drawable.right);
                    }else if(event.getAction()==KeyEvent.ACTION_DOWN){
                        rightArrow.setBackgroundResource(R.drawable.right_highlighted);
                    }
                }else if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT){
                    if(event.getAction()==KeyEvent.ACTION_UP){
                        leftArrow.setBackgroundResource(R.drawable.left);
                    }else if(event.getAction()==KeyEvent.ACTION_DOWN){
                        leftArrow.setBackgroundResource(R.drawable.left_highlighted);
                    }
                }
            }
        }
    }
}
