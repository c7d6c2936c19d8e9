/*
 * Menu screen with two buttons. Each button opens a confirm dialog, and the clicked button is
 * remembered in deepChosen. The dialog's listeners then show the chosen maintenance screen through
 * the group's static instance.
 */
package com.belrerel.sanre.business.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.config.AdwallConfig;

/**
 * The maintenance menu: quick or deep maintenance, each confirmed in a dialog.
 */
public class BaoyangMenuActivity extends BaoyangActivity implements View.OnClickListener {
	boolean deepChosen;
	BaoyangMenuHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoyang_menu);
		handler = new BaoyangMenuHandler(this, this);
		findViewById(R.id.quickButton).setOnClickListener(this);
		findViewById(R.id.deepButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Any button other than the deep one counts as quick. The tests show the confirm listener
		// reading this field when "start" is pressed, not when the dialog opens.
		deepChosen = view.getId() == R.id.deepButton;
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(((Button) view).getText())
				.setPositiveButton("开始", new BaoyangMenuConfirmListener(this))
				.setNegativeButton("取消", new BaoyangMenuDismissListener(this));
		// The neutral ad wall button is added only when the switch is exactly 1. When it is not
		// given, the dialog hides that button.
		if(AdwallConfig.adwallOnOff == 1)
			builder.setNeutralButton("推荐应用", new BaoyangMenuAdwallListener(this));
		builder.show();
	}

	void showQuickMaintenance() {
		// Depends on BaoyangActivityGroup.instance, which is set in the group's onCreate. The new
		// screen replaces the menu inside the group.
		BaoyangActivityGroup.instance.show(BaoyangQuickActivity.class);
	}

	void showDeepMaintenance() {
		BaoyangActivityGroup.instance.show(BaoyangDeepActivity.class);
	}
}
