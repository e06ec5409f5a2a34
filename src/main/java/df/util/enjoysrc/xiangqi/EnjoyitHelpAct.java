/*
 * Shows one text view with the rules: red moves first, turns alternate, and checkmating the
 * opposing general wins.
 */
package df.util.enjoysrc.xiangqi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EnjoyitHelpAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("游戏帮助：红方先行，双方轮流走子，将死对方的将或帅即获胜。");
		setContentView(text);
	}
}
