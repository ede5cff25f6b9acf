package app.common.core.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.Constructor;

/**
 * The view model of a class for a screen. A view model whose constructor takes one argument gets
 * the screen, whose callback methods it answers.
 */
public final class ViewModelUtil {

    public static <T extends ViewModel> T get(ViewModelStoreOwner owner, Class<T> cls) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(Class<V> type) {
                try {
                    Constructor<?> constructor = type.getConstructors()[0];
                    return (V) (constructor.getParameterCount() == 1 ? constructor.newInstance(owner) : constructor.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }).get(cls);
    }
}
