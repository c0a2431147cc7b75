package suggestion;

/**
 * One entry of the symbol panel.
 */
public class Candidate {
    /**
     * Final, so a Candidate's text cannot change after it is built.
     */
    private final String text;

    public Candidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
