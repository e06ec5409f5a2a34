/*
 * Shows one text view, built in code, with the game's name and version number.
 */
package df.util.enjoysrc.xiangqi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class EnjoyitAboutAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("中国象棋\n版本 1.0");
		setContentView(text);
	}
}
