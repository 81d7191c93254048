// Stand-in for the XDroidMvp fork's NumberPickerView (cn.droidlover.xdroidmvp.widget), written from this app's callers.
package cn.droidlover.xdroidmvp.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper "- [n] +" built in code. Minus never goes below the minimum and reports the
 * number after the tap through onSubShopClick; plus reports through onAddShopClick. A typed number
 * below the minimum is reset to it when read (onWarningMinInput).
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener {
    private final TextView subButton;
    private final EditText numText;
    private final TextView addButton;
    private int minDefaultNum = 1;
    private OnClickInputListener mOnClickInputListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        subButton = newButton(context, "-", pad);
        numText = new EditText(context);
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(2);
        numText.setBackground(null);
        addButton = newButton(context, "+", pad);
        addView(subButton);
        addView(numText);
        addView(addButton);
        numText.setText(String.valueOf(minDefaultNum));
    }

    private TextView newButton(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        int num = getNumText();
        if (v == subButton) {
            if (num > minDefaultNum) {
                num--;
                setCurrentNum(num);
            }
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onSubShopClick(num);
            }
        } else if (v == addButton) {
            // In this stub plus has no upper limit and never calls onWarningMaxInput or
            // onWarningForInventory, unlike the library widget, which refuses to go above its
            // maximum or the stock and warns through those callbacks.
            num++;
            setCurrentNum(num);
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onAddShopClick(num);
            }
        }
    }

    public void setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        if (getNumText() < minDefaultNum) {
            setCurrentNum(minDefaultNum);
        }
    }

    public void setCurrentNum(int num) {
        numText.setText(String.valueOf(num));
    }

    /** The number shown; an empty or too small entry is reset to the minimum. */
    public int getNumText() {
        int num;
        try {
            num = Integer.parseInt(numText.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = minDefaultNum;
        }
        if (num < minDefaultNum) {
            if (mOnClickInputListener != null) {
                mOnClickInputListener.onWarningMinInput(minDefaultNum);
            }
            num = minDefaultNum;
            setCurrentNum(num);
        }
        return num;
    }

    public void setmOnClickInputListener(OnClickInputListener listener) {
        mOnClickInputListener = listener;
    }

    public interface OnClickInputListener {
        void onWarningForInventory(int num);

        void onSubShopClick(int num);

        void onAddShopClick(int num);

        void onWarningMinInput(int num);

        void onWarningMaxInput(int num);
    }
}
