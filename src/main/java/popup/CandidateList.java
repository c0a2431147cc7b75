package popup;

import suggestion.Candidate;

/**
 * Listener types of the symbol panel's list.
 */
public final class CandidateList {

    /**
     * Receives each tapped emoji wrapped in a Candidate.
     */
    public interface OnPickListener {
        void onPick(Candidate candidate);
    }
}
