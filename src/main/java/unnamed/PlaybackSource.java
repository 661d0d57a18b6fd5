/*
 * Adds no members to SourceBase; it only gives playback sources their own type.
 */
package unnamed;

public interface PlaybackSource extends SourceBase{
}
