/*
 * Holds the header fields of a JSON message as a plain bean that Gson fills and writes. Three
 * fields take snake_case keys through @SerializedName, while namespace, name and status match
 * their JSON keys by field name.
 */
package com.dravator.intelligentspeech.aWordRecognize.callback;

import com.google.gson.annotations.SerializedName;

public class HeaderInfo {
    private String namespace;
    private String name;
    @SerializedName("message_id")
    private String messageId;
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("status_text")
    private String statusText;
    /**
     * Gson leaves this at 0 when the key is absent, so a status of 0 cannot be told apart from a
     * missing one.
     */
    private long status;

    public String getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public long getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // Dumps every field for logging; a null string prints as 'null' inside the quotes.
        return "HeaderInfo{" +
                "namespace='" + namespace + '\'' +
                ", name='" + name + '\'' +
                ", messageId='" + messageId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", statusText='" + statusText + '\'' +
                ", status=" + status +
                '}';
    }
}
