/*
 * Uses reflection to fill a view's View-typed fields with the children whose resource ids share
 * the fields' names. Call it after the view's children exist; before that every lookup finds
 * nothing and no field changes.
 */
package lib.view.inject;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills a view's own fields that hold views: each one gets the child whose id has the field's name
 * (R.id.name), where there is such a child.
 */
public class ViewInjector {

    public void inject(View view) {
        Context context = view.getContext();
        // getDeclaredFields covers only the view's own class, so fields declared in superclasses
        // are never filled.
        for (Field field : view.getClass().getDeclaredFields()) {
            if (!View.class.isAssignableFrom(field.getType())) {
                continue;
            }
            int id = context.getResources().getIdentifier(field.getName(), "id", context.getPackageName());
            // getIdentifier returns 0 when no id has this name. Such fields, and ids with no
            // matching child, keep whatever value they had.
            View child = id == 0 ? null : view.findViewById(id);
            if (child != null) {
                try {
                    // setAccessible lets private fields be set; a remaining IllegalAccessException
                    // is rethrown unchecked.
                    field.setAccessible(true);
                    field.set(view, child);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
