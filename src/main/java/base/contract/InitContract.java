/*
 * Declares listener, view and data setup steps, without a layout resource.
 */
package base.contract;

public interface InitContract {
    void initListener();

    void initView();

    void initData();
}
