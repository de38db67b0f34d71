package net.dravator.jssdk;

/**
 * One message between the page and the app: the action to run and its parameters. Gson writes it
 * as {"actionName": ..., "parameters": ...}, the form the page's bridge reads.
 */
public class JsEntity<T> {
    private String actionName;
    private T parameters;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public T getParameters() {
        return parameters;
    }

    public void setParameters(T parameters) {
        this.parameters = parameters;
    }
}
