package com.ralratra.intrface.iml.axis;

/** Stand-in for the billing platform's base of the client-side web service stubs: holds the SOAP binding they call. */
public class BaseWSStub {

    private BaseAxisBinding rootBinding;

    public void setRootBinding(BaseAxisBinding rootBinding) {
        this.rootBinding = rootBinding;
    }

    public BaseAxisBinding getRootBinding() {
        return rootBinding;
    }
}
