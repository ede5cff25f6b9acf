/*
 * Tests BottomNavigationBar with three rows inflated from item_bottom_navigation. fill sets three
 * normal icons, only two titles, a gray normal colour, and a listener that records the selected
 * position, or -1 if the view it is given is not that item's view. assertItem compares icons by
 * their drawable constant state, because loading the same resource twice gives separate Drawable
 * objects that share one constant state. A title past the end of the titles list is hidden (GONE)
 * rather than shown empty.
 */
package com.melvitix.tools.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannolia.comic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBarTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and bar.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BottomNavigationBar bar = new BottomNavigationBar(activity, Robolectric.buildAttributeSet().build());
    private final List<Integer> normal = List.of(R.mipmap.ic_uninstall_1, R.mipmap.ic_uninstall_2, R.mipmap.ic_uninstall_3);

    private void fill(List<Object> selected) {
        activity.setContentView(bar);
        List<BottomNavigationBar.Item> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_bottom_navigation, bar, false);
            bar.addView(view);
            // Item is an inner class, so it is created through the bar that owns it.
            items.add(bar.new Item(view, i));
        }
        bar.setItems(items);
        bar.setNormalIcons(normal);
        // One title fewer than items; the third item's title must end up GONE.
        bar.setTitles(List.of("书架", "发现"));
        bar.setNormalTextColor(Color.GRAY);
        bar.setOnSelectListener((view, pos) -> selected.add(view == items.get(pos).getView() ? pos : -1));
    }

    private void assertItem(int i, int icon, int color, String title, int visibility) {
        View view = bar.getItems().get(i).getView();
        assertSame(activity.getDrawable(icon).getConstantState(),
                ((ImageView) view.findViewById(R.id.iv)).getDrawable().getConstantState());
        TextView tv = view.findViewById(R.id.tv);
        assertEquals(visibility, tv.getVisibility());
        // Colour and title are only checked for a visible title, so the 0 and null passed for the
        // hidden item are ignored.
        if (visibility == View.VISIBLE) {
            assertEquals(color, tv.getCurrentTextColor());
            assertEquals(title, tv.getText().toString());
        }
    }

    @Test
    public void selectMarksTheSelectedItemAndHidesTitlesPastTheList() {
        List<Object> selected = new ArrayList<>();
        fill(selected);
        // Selecting item 1 must use index 1 of this list; the other items keep their normal icons.
        bar.setSelectedIcons(List.of(R.mipmap.ic_discount_vip, R.mipmap.bg_special_event, R.mipmap.ic_uninstall_4));
        bar.setSelectedTextColor(Color.RED);
        bar.select(1);
        assertItem(0, normal.get(0), Color.GRAY, "书架", View.VISIBLE);
        assertItem(1, R.mipmap.bg_special_event, Color.RED, "发现", View.VISIBLE);
        assertItem(2, normal.get(2), 0, null, View.GONE);
        assertEquals(List.of(1), selected);
    }

    @Test
    public void withoutSelectedIconsOrColourTheSelectedItemKeepsTheNormalOnes() {
        List<Object> selected = new ArrayList<>();
        fill(selected);
        // Neither selected icons nor a selected colour is set, so selecting item 0 must leave it
        // looking like the others.
        bar.select(0);
        assertItem(0, normal.get(0), Color.GRAY, "书架", View.VISIBLE);
        assertItem(1, normal.get(1), Color.GRAY, "发现", View.VISIBLE);
        assertEquals(List.of(0), selected);
    }
}
