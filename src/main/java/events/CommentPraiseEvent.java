package events;

/**
 * EventBus event that CommentManager posts when praise of a comment was added or taken back, with
 * the comment's new praise count.
 */
public class CommentPraiseEvent {
    private final String commentId;
    private final int praiseNum;
    private final boolean praise;

    public CommentPraiseEvent(String commentId, int praiseNum, boolean praise) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
        this.praise = praise;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }
}
