// Stand-in for the binding class of bga-baseadapter's bga_baseadapter_item_databinding_dummy layout
// (cn.bingoogolapple bga-baseadapter is not served): the layout has no views and no variables.
package cn.bingoogolapple.baseadapter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class BgaBaseadapterItemDatabindingDummyBinding extends ViewDataBinding {

    public BgaBaseadapterItemDatabindingDummyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
