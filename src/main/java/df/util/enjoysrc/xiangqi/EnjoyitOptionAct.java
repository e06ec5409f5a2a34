/*
 * Shows one checkbox whose starting state comes from EnjoyitXiangqiPro's stored sound flag and
 * writes each change straight back, so reopening the screen shows the last choice.
 */
package df.util.enjoysrc.xiangqi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro;

/**
 * The sound switch: it shows the stored flag and stores each change.
 */
public class EnjoyitOptionAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckBox sound = new CheckBox(this);
		sound.setText("游戏音乐");
		// This runs before the listener is attached, so setting the initial state stores nothing.
		sound.setChecked(EnjoyitXiangqiPro.getSoundFlag(this));
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				EnjoyitXiangqiPro.setSoundFlag(EnjoyitOptionAct.this, isChecked);
			}
		});
		setContentView(sound);
	}
}
