/*
 * Records a shape as arcs and lines in two forms: Segments that applyTo replays into a Path, and
 * DrawCommands that draw its shadow edge by edge. addArc and addLineTo share the pen state in
 * lastX, lastY and lastAngle, and each element starts where the previous one ended. addRotation
 * inserts a corner-shadow arc wherever the edge direction turns by 180 degrees or less. The call
 * order is reset, then the elements, then toRenderable, which fills the last corner and snapshots
 * the commands.
 */
package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ArcPathBuilder {
   @Deprecated
   public float startY;
   /**
    * Pen position where the previous element ended; the next line's shadow starts here, and
    * addRotation places its corner arc here.
    */
   @Deprecated
   public float lastX;
   @Deprecated
   public float lastY;
   @Deprecated
   public float lastAngle;
   /**
    * Closing angle set by reset; toRenderable turns the shadow to it after the last element.
    */
   @Deprecated
   public float startAngle;

   /**
    * Shadow commands in draw order, including corner arcs that have no matching Segment.
    */
   private final List<DrawCommand> commands = new ArrayList<>();
   private boolean closed;

   public ArcPathBuilder() {
      reset(0, 0, 270, 0);
   }

   /**
    * Adds a zero-size arc at the pen that sweeps from lastAngle to endAngle. Example: lastAngle
    * 270 and endAngle 0 give (0 - 270 + 360) % 360 = 90, a 90-degree corner. lastAngle 0 and
    * endAngle 270 give 270, which is over 180, so nothing is added and lastAngle stays as it was.
    */
   private void addRotation(float endAngle) {
      if (lastAngle == endAngle) {
         return;
      }

      float angle = (endAngle - lastAngle + 360) % 360;

      if (angle > 180) {
         return;
      }
      final float startX = lastX;
      final float startY = lastY;
      // A degenerate rectangle at the pen point; this arc never enters segments, so it changes
      // only the shadow and not the path.
      ArcSegment arc = new ArcSegment(startX, startY, startX, startY);
      arc.startAngle = lastAngle;
      arc.sweepAngle = angle;

      commands.add(new ArcDrawCommand(arc));
      lastAngle = endAngle;
   }

   private final List<Segment> segments = new ArrayList<>();

   /**
    * For a negative sweep the shadow angles turn by 180 degrees. Example: start 0 with sweep -90
    * gives endAngle -90, a corner turned to 180, and lastAngle (180 - 90) % 360 = 90.
    */
   public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
      ArcSegment line = new ArcSegment(left, top, right, bottom);
      line.startAngle = startAngle;
      line.sweepAngle = sweepAngle;
      segments.add(line);

      ArcDrawCommand command = new ArcDrawCommand(line);
      float endAngle = startAngle + sweepAngle;
      boolean drawInverseArc = sweepAngle < 0;
      float shadowEndAngle = drawInverseArc ? (180 + endAngle) % 360 : endAngle;

      // Draw the inverse arc if needed.
      startAngle = drawInverseArc ? (startAngle + 180) % 360 : startAngle;
      addRotation(startAngle);
      commands.add(command);

      lastAngle = shadowEndAngle;
      // Moves the pen to the point on the oval at endAngle, taken as the half-size times the
      // cosine or sine plus the centre. Example: rect 0,0,100,100 with endAngle 90 gives lastX 50
      // and lastY 50 + 50 = 100.
      lastX = (right - left) / 2.0f * (float) Math.cos(Math.toRadians(endAngle)) + (left + right) * 0.5f;
      lastY = (bottom - top) / 2.0f * (float) Math.sin(Math.toRadians(endAngle)) + (top + bottom) * 0.5f;
   }

   /**
    * Turns the shadow from the last edge to the closing angle set by reset, then copies the
    * commands. The returned command draws each copied command with this shadowMatrix and not with
    * the transform passed to draw. Each call appends one more corner arc to commands.
    */
   public DrawCommand toRenderable(Matrix shadowMatrix) {
      addRotation(startAngle);
      // Snapshot of the commands added so far.
      List<DrawCommand> commandsCopy = new ArrayList<>(commands);

      return new DrawCommand() {
         @Override
         public void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas) {
            for (DrawCommand drawCommand : commandsCopy) {
               drawCommand.draw(shadowMatrix, shadowRenderer, shadowElevation, canvas);
            }
         }
      };
   }

   /**
    * The shadow angle is 270 plus the line's angle, and getAngle uses atan, which stays within -90
    * to 90 degrees, so the result lies between 180 and 360. Example: a line from (0,0) to (10,10)
    * gives atan(1) = 45 and an angle of 315.
    */
   public void addLineTo(float endX, float endY) {
      LineSegment line = new LineSegment();
      LineSegment.setX(line, endX);
      LineSegment.setY(line, endY);

      segments.add(line);

      LineDrawCommand command = new LineDrawCommand(line, lastX, lastY);
      float startAngle = 270 + command.getAngle();
      float endAngle = 270 + command.getAngle();
      addRotation(startAngle);
      commands.add(command);
      lastAngle = endAngle;
      lastX = endX;
      lastY = endY;
   }

   @Deprecated
   public float startX;

   /**
    * Resets this builder to start a new series of elements at the given point.
    *
    * @param startX     The x coordinate of the starting point.
    * @param startY     The y coordinate of the starting point.
    * @param startAngle The current shadow angle, in degrees.
    * @param endAngle   Added to {@code startAngle} to give the final shadow angle, in degrees.
    */
   public void reset(float startX, float startY, float startAngle, float endAngle) {
      this.startX = startX;
      this.startY = startY;
      lastX = startX;
      lastY = startY;
      lastAngle = startAngle;
      // Closing angle later used by toRenderable; the constructor's reset(0, 0, 270, 0) sets both
      // this and lastAngle to 270.
      this.startAngle = (startAngle + endAngle) % 360;

      segments.clear();
      commands.clear();
      closed = false;
   }

   /**
    * Replays the segments in the order they were added; corner arcs from addRotation are not
    * segments, so they add nothing here.
    */
   public void applyTo(Matrix shadowMatrix, Path shadowPath) {
      int length = segments.size();

      for (int i = 0; i < length; i++) {
         Segment segment = segments.get(i);
         segment.apply(shadowMatrix, shadowPath);
      }
   }

   public boolean isClosed() {
      return closed;
   }

   public static abstract class Segment {
      public final Matrix matrix = new Matrix();

      public abstract void apply(Matrix matrix, Path path);
   }

   /**
    * Operation that renders part of a shadow.
    */
   static abstract class DrawCommand {
      public static final Matrix identityMatrix = new Matrix();

      public DrawCommand() {
      }

      public abstract void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
   }

   static class ArcDrawCommand extends DrawCommand {
      private final ArcSegment arc;

      public ArcDrawCommand(ArcSegment arc) {
         this.arc = arc;
      }

      @Override
      public void draw(Matrix transform, ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
         float startAngle = arc.startAngle;
         float sweepAngle = arc.sweepAngle;

         renderer.drawCornerShadow(canvas, transform,
               new RectF(arc.left, arc.top, arc.right, arc.bottom), shadowElevation, startAngle, sweepAngle);
      }
   }

   public static class ArcSegment extends Segment {
      /**
       * One rectangle shared by every ArcSegment, set again before each arcTo.
       */
      private static final RectF tempRect = new RectF();

      @Deprecated
      public float left;
      @Deprecated
      public float top;
      @Deprecated
      public float right;
      @Deprecated
      public float bottom;
      @Deprecated
      public float startAngle;
      @Deprecated
      public float sweepAngle;

      public ArcSegment(float left, float top, float right, float bottom) {
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
      }

      @Override
      public void apply(Matrix shadowMatrix, Path path) {
         // Moves the path into the shadow matrix's local space, appends the arc in local
         // coordinates, then maps the path back; the matrix field serves as scratch space for the
         // inverse.
         Matrix inverse = matrix;
         shadowMatrix.invert(inverse);
         path.transform(inverse);

         tempRect.set(left, top, right, bottom);
         // With forceMoveTo false, the arc joins the path's current point with a line.
         path.arcTo(tempRect, startAngle, sweepAngle, false);
         path.transform(shadowMatrix);
      }
   }

   static class LineDrawCommand extends DrawCommand {
      private final LineSegment line;
      private final float startX;
      private final float startY;

      public LineDrawCommand(LineSegment line, float startX, float startY) {
         this.line = line;
         this.startX = startX;
         this.startY = startY;
      }

      @Override
      public void draw(Matrix transform, ShadowRenderer renderer, int shadowElevation, Canvas canvas) {
         float endX = LineSegment.getX(line);
         float endY = LineSegment.getY(line);

         float dy = endY - startY;
         float dx = endX - startX;

         // The bounds run along x for the line's length with zero height; the matrix then moves
         // them to the start point and rotates them onto the line. Example: (0,0) to (3,4) gives a
         // length of 5.
         RectF shadowBounds = new RectF(0, 0, (float) Math.hypot(dy, dx), 0);
         Matrix edgeShadowMatrix = new Matrix(transform);
         edgeShadowMatrix.preTranslate(startX, startY);
         edgeShadowMatrix.preRotate(getAngle());
         renderer.drawEdgeShadow(canvas, edgeShadowMatrix, shadowBounds, shadowElevation);
      }

      public float getAngle() {
         return (float) Math.toDegrees(Math.atan((LineSegment.getY(line) - startY) / (LineSegment.getX(line) - startX)));
      }
   }

   public static class LineSegment extends Segment {
      private float x;
      private float y;

      public static float getX(LineSegment line) {
         return line.x;
      }

      public static float setX(LineSegment line, float value) {
         return line.x = value;
      }

      public static float getY(LineSegment line) {
         return line.y;
      }

      public static float setY(LineSegment line, float value) {
         return line.y = value;
      }

      public LineSegment() {
      }

      @Override
      public void apply(Matrix shadowMatrix, Path path) {
         Matrix inverse = matrix;
         shadowMatrix.invert(inverse);
         path.transform(inverse);
         path.lineTo(x, y);
         path.transform(shadowMatrix);
      }
   }
}
