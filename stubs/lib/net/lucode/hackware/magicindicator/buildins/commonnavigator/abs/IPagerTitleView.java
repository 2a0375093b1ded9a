// Stand-in for the MagicIndicator library (not served by any registry here): a tab title that
// follows the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
