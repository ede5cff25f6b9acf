/*
 * In onCreate the parent sets the inflated binding as the content before initData runs, and
 * initListeners runs after that, so both can use viewBinding().
 */
package app.base.core.ui;

import androidx.viewbinding.ViewBinding;

/**
 * The comic BaseActivity (app.common.core.base) as screens with a typed binding call it:
 * inflateBinding, initData and initListeners are its createBinding, initView and initListener.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends app.common.core.base.BaseActivity {

    protected abstract VB inflateBinding();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    protected ViewBinding createBinding() {
        return inflateBinding();
    }

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initListener() {
        initListeners();
    }

    /**
     * mBinding is set from inflateBinding in onCreate, so the unchecked cast holds from then on.
     * Before onCreate this returns null.
     */
    @SuppressWarnings("unchecked")
    public VB viewBinding() {
        return (VB) mBinding;
    }
}
