/*
 * Gives a screen its view model by the shape of the class's first public constructor. A
 * no-argument constructor goes through a ViewModelProvider on the owner's store. Any other
 * constructor is called directly with the owner as its only argument.
 */
package app.common.core.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Constructor;

/**
 * The view model of a class for a screen. A view model whose constructor takes one argument gets
 * the screen, whose callback methods it answers: it is made for each screen and not kept in the
 * store, which outlives a recreate, so that its answers reach the screen on show.
 */
public final class ViewModelUtil {

    /**
     * cls must have a public constructor, or indexing the empty array throws. Reflective failures
     * of the call come out wrapped in IllegalStateException.
     */
    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls) {
        Constructor<?> constructor = cls.getConstructors()[0];
        if (constructor.getParameterCount() == 0) {
            return new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get(cls);
        }
        try {
            return cls.cast(constructor.newInstance(owner));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
