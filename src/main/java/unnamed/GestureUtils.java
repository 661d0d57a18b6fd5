/*
 * Thin static wrappers over Android platform calls for handwriting gestures, accessibility, back
 * events, device contexts, audio, surfaces, colour spaces and window insets. Apart from constant
 * and Class-token getters, each method forwards its arguments unchanged to the matching platform
 * call and returns its result, adding no checks, so a null receiver throws NullPointerException.
 * Each of the seven specific gesture types gets an instanceof test, an unchecked cast and a Class
 * token. getRangeForRect is the one method with logic of its own: it picks a word or grapheme
 * segment finder before asking the layout for the covered text range.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.ColorSpace;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;
import android.window.BackEvent;
import android.window.SurfaceSyncGroup;

import java.util.List;
import java.util.Set;

public abstract class GestureUtils {
   /**
    * Casts are not checked beforehand: an object of another type throws ClassCastException and
    * null comes back as null, so call the matching is method first when the type is uncertain.
    */
   public static HandwritingGesture toHandwritingGesture(Object object) {
      return (HandwritingGesture)object;
   }

   public static InsertGesture toInsertGesture(Object object) {
      return (InsertGesture)object;
   }

   public static JoinOrSplitGesture toJoinOrSplitGesture(Object object) {
      return (JoinOrSplitGesture)object;
   }

   public static RemoveSpaceGesture toRemoveSpaceGesture(Object object) {
      return (RemoveSpaceGesture)object;
   }

   public static SelectGesture toSelectGesture(Object object) {
      return (SelectGesture)object;
   }

   public static SelectRangeGesture toSelectRangeGesture(Object object) {
      return (SelectRangeGesture)object;
   }

   /**
    * Class tokens such as this are the elements of the list that setSupportedHandwritingGestures
    * accepts.
    */
   public static Class selectGestureClass() {
      return SelectGesture.class;
   }

   public static String getFallbackText(HandwritingGesture gesture) {
      return gesture.getFallbackText();
   }

   public static String getTextToInsert(InsertGesture gesture) {
      return gesture.getTextToInsert();
   }

   /**
    * The mode is forwarded without validation; only values the platform defines are meaningful.
    */
   public static void setPendingIntentBackgroundActivityStartMode(ActivityOptions options, int mode) {
      options.setPendingIntentBackgroundActivityStartMode(mode);
   }

   /**
    * CanceledException from PendingIntent.send is propagated to the caller, not caught here.
    */
   public static void sendPendingIntent(PendingIntent intent, Bundle options) throws PendingIntent.CanceledException {
      intent.send(options);
   }

   /**
    * The executor decides where device id callbacks run; the same listener object must later be
    * passed to unregisterDeviceIdChangeListener to stop them.
    */
   public static void registerDeviceIdChangeListener(Context context, ListenerExecutor executor, OnDeviceIdChangeListener listener) {
      context.registerDeviceIdChangeListener(executor, listener);
   }

   public static void unregisterDeviceIdChangeListener(Context context, OnDeviceIdChangeListener listener) {
      context.unregisterDeviceIdChangeListener(listener);
   }

   public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
      builder.setContext(context);
   }

   /**
    * Always requests lifecycle mode 2; this wrapper gives callers no way to choose another mode.
    */
   public static void setSurfaceLifecycle(SurfaceView view) {
      view.setSurfaceLifecycle(2);
   }

   /**
    * Each call appends one more line rectangle to the builder, with arguments kept in left, top,
    * right, bottom order.
    */
   public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
      builder.addVisibleLineBounds(left, top, right, bottom);
   }

   /**
    * Both parameters are raw types, so element types are not checked here and a wrong element only
    * fails inside the platform call.
    */
   public static void setSupportedHandwritingGestures(EditorInfo info, List gestures) {
      info.setSupportedHandwritingGestures(gestures);
   }

   public static void setSupportedHandwritingGesturePreviews(EditorInfo info, Set previews) {
      info.setSupportedHandwritingGesturePreviews(previews);
   }

   public static void markSyncReady(SurfaceSyncGroup group) {
      group.markSyncReady();
   }

   /**
    * instanceof is false for null, so every is method returns false on null input.
    */
   public static boolean isSelectGesture(Object object) {
      return object instanceof SelectGesture;
   }

   /**
    * Touch position, progress and swipe edge are returned straight from the BackEvent with no
    * scaling or clamping.
    */
   public static float getTouchY(BackEvent event) {
      return event.getTouchY();
   }

   public static int getScaledHandwritingGestureLineMargin(ViewConfiguration configuration) {
      return configuration.getScaledHandwritingGestureLineMargin();
   }

   /**
    * Returns only the enum name; ColorSpace.get is needed to obtain the colour space itself.
    */
   public static ColorSpace.Named bt2020Pq() {
      return ColorSpace.Named.BT2020_PQ;
   }

   public static PointF getEndPoint(RemoveSpaceGesture gesture) {
      return gesture.getEndPoint();
   }

   public static RectF getDeletionEndArea(DeleteRangeGesture gesture) {
      return gesture.getDeletionEndArea();
   }

   public static RectF getSelectionEndArea(SelectRangeGesture gesture) {
      return gesture.getSelectionEndArea();
   }

   public static AccessibilityNodeInfo.AccessibilityAction actionScrollInDirection(){
  return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static Class selectRangeGestureClass() {
      return SelectRangeGesture.class;
   }

   /**
    * Writes the bounds into the caller's Rect instead of returning one, so the caller must supply
    * a non-null Rect and can reuse it across calls.
    */
   public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      info.getBoundsInWindow(bounds);
   }

   public static boolean isInsertGesture(Object object) {
      return object instanceof InsertGesture;
   }

   public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
      return info.getContainerTitle();
   }

   public static float getProgress(BackEvent event) {
      return event.getProgress();
   }

   /**
    * Works on the text of layoutInfo.layout and passes the caller's RectF straight to the layout
    * as the search area.
    */
   public static int[] getRangeForRect(TextLayoutInfo layoutInfo, RectF area, int granularity, RectInclusionPredicate inclusion) {
      SegmentFinder finder;
      // A granularity of exactly 1 segments by words using the layout's word iterator; any other
      // value, including 0 or negative numbers, segments by grapheme clusters measured with the
      // layout's text paint.
      if (granularity == 1) {
         finder = new SegmentFinderAdapter(new SavedStateRegistry(layoutInfo.layout.getText(), layoutInfo.wordIterator(), (byte)26));
      } else {
         finder = new GraphemeClusterSegmentFinder(layoutInfo.layout.getText(), layoutInfo.textPaint);
      }

      // The lambda adapts the caller's inclusion predicate to the platform predicate by forwarding
      // both rectangles, and the layout's int array result is returned unchanged.
      return layoutInfo.layout.getRangeForRect(area, finder, (segmentBounds, searchArea) -> inclusion.invoke(segmentBounds, searchArea));
   }

   public static Class deleteRangeGestureClass() {
      return DeleteRangeGesture.class;
   }

   public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
      return info.isAccessibilityDataSensitive();
   }

   public static boolean isRemoveSpaceGesture(Object object) {
      return object instanceof RemoveSpaceGesture;
   }

   public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
      return manager.isRequestFromAccessibilityTool();
   }

   public static Class deleteGestureClass() {
      return DeleteGesture.class;
   }

   public static float getTouchX(BackEvent event) {
      return event.getTouchX();
   }

   public static boolean isDeleteGesture(Object object) {
      return object instanceof DeleteGesture;
   }

   /**
    * Returns a type mask, not insets; pass it to WindowInsets.getInsets to read the actual values.
    */
   public static int systemOverlaysType() {
      return WindowInsets.Type.systemOverlays();
   }

   public static Class joinOrSplitGestureClass() {
      return JoinOrSplitGesture.class;
   }

   /**
    * getDeviceId reads the context's current device id; createDeviceContext below returns a
    * separate context for a given id and leaves the passed one as it was.
    */
   public static int getDeviceId(Context context) {
      return context.getDeviceId();
   }

   public static boolean isSelectRangeGesture(Object object) {
      return object instanceof SelectRangeGesture;
   }

   public static int getScaledHandwritingSlop(ViewConfiguration configuration) {
      return configuration.getScaledHandwritingSlop();
   }

   public static Class insertGestureClass() {
      return InsertGesture.class;
   }

   /**
    * Each gesture class declares its own getGranularity, so there is one forwarding getter per
    * class rather than a shared one.
    */
   public static int getDeleteGranularity(DeleteGesture gesture) {
      return gesture.getGranularity();
   }

   public static boolean isDeleteRangeGesture(Object object) {
      return object instanceof DeleteRangeGesture;
   }

   public static int getDeleteRangeGranularity(DeleteRangeGesture gesture) {
      return gesture.getGranularity();
   }

   public static Class removeSpaceGestureClass() {
      return RemoveSpaceGesture.class;
   }

   public static int getSelectGranularity(SelectGesture gesture) {
      return gesture.getGranularity();
   }

   public static boolean isJoinOrSplitGesture(Object object) {
      return object instanceof JoinOrSplitGesture;
   }

   public static int getSelectRangeGranularity(SelectRangeGesture gesture) {
      return gesture.getGranularity();
   }

   /**
    * The sensitivity flag is set separately on events and on node infos; setting one does not
    * change the other.
    */
   public static void setEventAccessibilityDataSensitive(AccessibilityEvent event, boolean sensitive) {
      event.setAccessibilityDataSensitive(sensitive);
   }

   public static int getSwipeEdge(BackEvent event) {
      return event.getSwipeEdge();
   }

   public static void setNodeAccessibilityDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
      info.setAccessibilityDataSensitive(sensitive);
   }

   public static Context createDeviceContext(Context context, int deviceId) {
      return context.createDeviceContext(deviceId);
   }

   public static ColorSpace.Named bt2020Hlg() {
      return ColorSpace.Named.BT2020_HLG;
   }

   public static PointF getInsertionPoint(InsertGesture gesture) {
      return gesture.getInsertionPoint();
   }

   public static PointF getJoinOrSplitPoint(JoinOrSplitGesture gesture) {
      return gesture.getJoinOrSplitPoint();
   }

   public static PointF getStartPoint(RemoveSpaceGesture gesture) {
      return gesture.getStartPoint();
   }

   public static RectF getDeletionArea(DeleteGesture gesture) {
      return gesture.getDeletionArea();
   }

   public static RectF getDeletionStartArea(DeleteRangeGesture gesture) {
      return gesture.getDeletionStartArea();
   }

   public static RectF getSelectionArea(SelectGesture gesture) {
      return gesture.getSelectionArea();
   }

   public static RectF getSelectionStartArea(SelectRangeGesture gesture) {
      return gesture.getSelectionStartArea();
   }

    /**
     * Same unchecked cast rule as the other to methods: a wrong type throws ClassCastException and
     * null passes through.
     */
    public static DeleteGesture toDeleteGesture(Object object) {
        return (DeleteGesture)object;
    }

    public static DeleteRangeGesture toDeleteRangeGesture(Object object) {
        return (DeleteRangeGesture)object;
    }
}
