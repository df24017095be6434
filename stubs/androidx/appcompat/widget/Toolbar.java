// Stand-in for appcompat's Toolbar, which is served only as a tree of AARs: the platform
// toolbar does the real work.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

	public Toolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
