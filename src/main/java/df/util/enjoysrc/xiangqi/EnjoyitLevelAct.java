/*
 * Builds one button per ELevel constant, so the list grows with the enum. A click stores that
 * level through EnjoyitXiangqiPro and then asks it to start the game from this activity.
 */
package df.util.enjoysrc.xiangqi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro;
import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro.ELevel;

/**
 * Lists the difficulties; choosing one sets it and starts the game.
 */
public class EnjoyitLevelAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (final ELevel level : ELevel.values()) {
			Button button = new Button(this);
			// The label is the ordinal plus one, so ordinal 0 reads 难度 1 (difficulty 1).
			button.setText("难度 " + (level.ordinal() + 1));
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					EnjoyitXiangqiPro.setDifficultyLevel(level);
					EnjoyitXiangqiPro.startGame(EnjoyitLevelAct.this);
				}
			});
			list.addView(button);
		}
		setContentView(list);
	}
}
