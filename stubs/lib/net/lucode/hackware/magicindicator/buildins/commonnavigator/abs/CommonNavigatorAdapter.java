// Stand-in for the MagicIndicator library (not served by any registry here): supplies the
// CommonNavigator's title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
