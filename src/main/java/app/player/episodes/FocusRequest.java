/*
 * Immutable pair of a position and a token with value-based equals, hashCode and toString. Two
 * requests for the same position compare unequal when their tokens differ, so a new token makes an
 * otherwise identical request distinct.
 */
package app.player.episodes;

public final class FocusRequest {
    public final int position;
    public final long token;

    public FocusRequest(int i, long j) {
        this.position = i;
        this.token = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusRequest)) {
            return false;
        }
        FocusRequest focusRequest = (FocusRequest) obj;
        return this.position == focusRequest.position && this.token == focusRequest.token;
    }

    public final int hashCode() {
        // The position is multiplied by 31 and added to the token's hash; for example, position 2
        // and token 5 give 5 + 62 = 67.
        return Long.hashCode(this.token) + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "FocusRequest(position=" + this.position + ", token=" + this.token + ")";
    }
}
