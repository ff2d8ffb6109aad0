// Stands in for media3's androidx.media3.common.TrackSelectionParameters: the preferred audio
// language, the disabled track types and the track overrides, changed through buildUpon().
package androidx.media3.common;

public class TrackSelectionParameters {
    public final String preferredAudioLanguage;
    /**
     * The sets and list are mutable here, unlike media3's immutable collections.
     */
    public final java.util.Set<Integer> disabledTrackTypes = new java.util.HashSet<>();
    public final java.util.List<TrackSelectionOverride> overrides = new java.util.ArrayList<>();

    public TrackSelectionParameters(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    public Builder buildUpon() {
        Builder builder = new Builder(preferredAudioLanguage);
        builder.disabled.addAll(disabledTrackTypes);
        builder.overrides.addAll(overrides);
        return builder;
    }

    public static class Builder {
        private String preferredAudioLanguage;
        private final java.util.Set<Integer> disabled = new java.util.HashSet<>();
        private final java.util.List<TrackSelectionOverride> overrides = new java.util.ArrayList<>();

        Builder(String preferredAudioLanguage) {
            this.preferredAudioLanguage = preferredAudioLanguage;
        }

        public Builder setPreferredAudioLanguage(String language) {
            this.preferredAudioLanguage = language;
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) this.disabled.add(trackType); else this.disabled.remove(trackType);
            return this;
        }

        public Builder clearOverridesOfType(int trackType) {
            overrides.removeIf(o -> o.getType() == trackType);
            return this;
        }

        /**
         * Appends even when the same track group already has an override, whereas media3's
         * addOverride replaces it.
         */
        public Builder addOverride(TrackSelectionOverride override) {
            overrides.add(override);
            return this;
        }

        public TrackSelectionParameters build() {
            TrackSelectionParameters parameters = new TrackSelectionParameters(preferredAudioLanguage);
            parameters.disabledTrackTypes.addAll(disabled);
            parameters.overrides.addAll(overrides);
            return parameters;
        }
    }
}
