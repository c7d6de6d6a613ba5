/*
 * Activity base that puts each screen's layout in a vertical LinearLayout under a shared title bar
 * and routes the bar's clicks to overridable hooks. setContentView must run before any title or
 * button method, because it is what finds the bar's views. A left click calls onLeftButtonClick,
 * which by default calls dismiss(); a click on either right view calls save, onRightClick and
 * onRightButtonClick in that order. Every click then reaches the parent's onClick.
 */
package com.lorravex.extend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.R;

/**
 * 带标题栏的Activity: 标题栏放在子类布局的上方
 */
public abstract class CustomToolBarActivity extends BaseActivity {
    private Button leftButton;
    private TextView titleView;
    private TextView rightText;
    private ImageView rightImage;

    /**
     * Puts the screen's layout under the title bar, so the bar's views exist before
     * ButterKnife.bind in BaseActivity.onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.layout_title_bar, root, true);
        // Height 0 with weight 1 lets the screen fill whatever height the title bar leaves.
        root.addView(inflater.inflate(layoutResID, root, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Only once the tree is attached can the findViewById calls below reach the bar's views.
        super.setContentView(root);
        leftButton = (Button) findViewById(R.id.btn_left);
        titleView = (TextView) findViewById(R.id.tv_bar_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        // One shared listener for all three views; onClick tells them apart by id.
        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * setTitle(String) and setTitle(int) both end here.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    /**
     * 只显示标题, 不显示返回按钮
     */
    public void setOnlyTitle(int stringRes) {
        setTitle(stringRes);
        hideLeftButton();
    }

    public void setLeftButton(int drawableRes) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        showLeftButton();
    }

    public void showLeftButton() {
        leftButton.setVisibility(View.VISIBLE);
    }

    public void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
    }

    /**
     * 右边显示文字按钮
     */
    public void setRightButton(String text, int color) {
        rightText.setText(text);
        rightText.setTextColor(color);
        rightText.setVisibility(View.VISIBLE);
        rightImage.setVisibility(View.GONE);
        // tv_right_word is looked up on each call rather than kept in a field; text mode hides it
        // and image mode shows it.
        findViewById(R.id.tv_right_word).setVisibility(View.GONE);
    }

    /**
     * 右边显示图片按钮 (its word "添加" shows over the image)
     */
    public void setRightButton(int drawableRes) {
        rightImage.setImageResource(drawableRes);
        rightImage.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        findViewById(R.id.tv_right_word).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                onLeftButtonClick();
                break;
            case R.id.tv_right:
            case R.id.iv_right:
                // Screens override whichever of these names they use.
                save();
                onRightClick();
                onRightButtonClick();
                break;
        }
        // Reached for every click, including ids that this switch ignores.
        super.onClick(v);
    }

    /**
     * 返回按钮, 默认关闭页面
     */
    public void onLeftButtonClick() {
        dismiss();
    }

    public void onRightButtonClick() {
    }

    public void onRightClick() {
    }

    public void save() {
    }
}
