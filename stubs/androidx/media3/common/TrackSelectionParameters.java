// Stands in for media3's androidx.media3.common.TrackSelectionParameters: the preferred audio
// language, changed through buildUpon().
package androidx.media3.common;

public class TrackSelectionParameters {
    public final String preferredAudioLanguage;

    public TrackSelectionParameters(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    public Builder buildUpon() {
        return new Builder(preferredAudioLanguage);
    }

    public static class Builder {
        private String preferredAudioLanguage;

        Builder(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
        }

        public Builder setPreferredAudioLanguage(String language) {
            this.preferredAudioLanguage = language;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(preferredAudioLanguage);
        }
    }
}
