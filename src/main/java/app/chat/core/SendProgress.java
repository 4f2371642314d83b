package app.chat.core;

/** A step a message send has reached, handed to the send's progress observer (1: the request went out). */
public class SendProgress {
    public final int stage;

    public SendProgress(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return stage;
    }

    @Override
    public String toString() {
        return "SendProgress{stage=" + stage + "}";
    }
}
