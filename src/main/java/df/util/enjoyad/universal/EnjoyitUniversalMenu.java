/*
 * Builds the main menu as a vertical column of buttons, one per label, and routes each click by
 * that button's position in the column to an EnjoyitXiangqiPro action. Resume and pause are
 * forwarded to EnjoyitXiangqiPro too. Two static helpers can serve any activity: a quit
 * confirmation dialog and a window flag that keeps the screen on.
 */
package df.util.enjoyad.universal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro;

/**
 * The xiangqi app's main menu, and the quit dialog and screen-on helpers that its screens share.
 */
public class EnjoyitUniversalMenu extends Activity implements View.OnClickListener {
	/**
	 * The order matters, because onClick acts on the clicked button's index, which follows this
	 * array: start game, help, settings, more games, about and quit.
	 */
	private static final String[] LABELS = { "开始游戏", "游戏帮助", "游戏设置", "更多游戏", "关于", "退出" };
	private LinearLayout mMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EnjoyitXiangqiPro.screenLightOn(this);
		mMenu = new LinearLayout(this);
		mMenu.setOrientation(LinearLayout.VERTICAL);
		for (String label : LABELS) {
			Button button = new Button(this);
			button.setText(label);
			button.setOnClickListener(this);
			mMenu.addView(button);
		}
		setContentView(mMenu);
	}

	@Override
	public void onClick(View v) {
		switch (mMenu.indexOfChild(v)) {
		case 0:
			EnjoyitXiangqiPro.onClickStart(this);
			break;
		case 1:
			EnjoyitXiangqiPro.onClickHelp(this);
			break;
		case 2:
			EnjoyitXiangqiPro.onClickSetting(this);
			break;
		case 3:
			EnjoyitXiangqiPro.onClickMore(this);
			break;
		case 4:
			EnjoyitXiangqiPro.onClickAbout(this);
			break;
		// Index 5 (quit) lands here, and so would -1 if a view outside the column ever reached
		// this listener.
		default:
			EnjoyitXiangqiPro.exitDlg(this);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		EnjoyitXiangqiPro.gameResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EnjoyitXiangqiPro.gamePause(this);
	}

	/**
	 * ctx must be an Activity; OK finishes it.
	 */
	public static void exitDlg(Context ctx) {
		// Any Context that is not an Activity throws ClassCastException here.
		final Activity act = (Activity)ctx;
		final AlertDialog dialog = new AlertDialog.Builder(act).create();
		dialog.setMessage("确定退出游戏吗？");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
				act.finish();
			}
		});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Casts to Activity as well; the flag applies only to the window of the given activity.
	 */
	public static void screenLightOn(Context context) {
		((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
