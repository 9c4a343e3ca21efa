/*
 * Merges the paths that come before it in a content list into one Path. absorbPrecedingContents
 * must run first: it moves every earlier PathElement out of the list into children, nearest first.
 * getPath then rebuilds the reused resultPath on each call, either by appending all children or by
 * combining them with a Path.Op in applyOperation. There the nearest child is one operand and all
 * the others together form the second.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Combines the paths of the path contents that precede it into one path,
 * either by adding them together or by a path operation.
 */
@TargetApi(19)
public class MergedPath implements PathElement, ContentAbsorber
{
    /**
     * Scratch paths reused across calls: firstPath holds the nearest child and otherPaths the
     * rest; applyOperation resets both before filling them.
     */
    private final Path firstPath = new Path();
    private final Path otherPaths = new Path();
    private final Path resultPath = new Path();
    /**
     * Index 0 is the content right before this merge, with higher indexes further back.
     */
    private final List<PathElement> children = new ArrayList<>();
    private final MergePathsData pathData;

    private final String name;

    public MergedPath(MergePathsData pathData) {
        this.name = pathData.getName();
        this.pathData = pathData;
    }

    @TargetApi(19)
    private void applyOperation(Path.Op opCode)
    {
        otherPaths.reset();
        firstPath.reset();

        // Runs from the farthest child down to index 1; each member of a ShapeGroup is first
        // transformed by that group's matrix before being added.
        for(int i = children.size() - 1; i >= 1; i--)
        {
            PathElement child = children.get(i);
            if(child instanceof ShapeGroup)
            {
                ShapeGroup pathGroup = (ShapeGroup) child;
                List<PathElement> paths = pathGroup.getPathList();

                for(int j = paths.size() - 1; j >= 0; j--)
                {
                    Path path = paths.get(j).getPath();
                    path.transform(pathGroup.getTransformationMatrix());
                    otherPaths.addPath(path);
                }
            } else
            {
                otherPaths.addPath(child.getPath());
            }
        }

        // Index 0 is read without a size check, so with no absorbed children an operation mode
        // throws IndexOutOfBoundsException.
        PathElement child = children.get(0);
        if(child instanceof ShapeGroup)
        {
            ShapeGroup pathGroup = (ShapeGroup) child;
            List<PathElement> paths = pathGroup.getPathList();
            for(int j = 0; j < paths.size(); j++)
            {
                Path path = paths.get(j).getPath();
                path.transform(pathGroup.getTransformationMatrix());
                firstPath.addPath(path);
            }
        } else
        {
            firstPath.set(child.getPath());
        }

        // With REVERSE_DIFFERENCE the platform subtracts firstPath from otherPaths, so the nearest
        // child is cut out of everything before it.
        resultPath.op(firstPath, otherPaths, opCode);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void collectContents(List<GraphNode> current, List<GraphNode> geoLayer) {
        for(int i = 0; i < children.size(); i++)
        {
            children.get(i).collectContents(current, geoLayer);
        }
    }

    @Override
    public void absorbPrecedingContents(ListIterator<GraphNode> contentsIterator) {
        // First walks back to this merge itself, so only contents before it are taken; the second
        // loop removes each PathElement it takes and leaves other kinds of content in place.
        while(contentsIterator.hasPrevious() && contentsIterator.previous() != this) {}
        while(contentsIterator.hasPrevious())
        {
            GraphNode content = contentsIterator.previous();
            if(content instanceof PathElement)
            {
                children.add((PathElement) content);
                contentsIterator.remove();
            }
        }
    }

    /**
     * Does the path operations indicated by this merge path.
     */
    @Override
    public Path getPath() {
        // resultPath is the same object on every call, so a path returned earlier changes when
        // getPath runs again.
        resultPath.reset();
        if (pathData.isInverted())
        {
            return resultPath;
        }
        // Mode 0 adds the paths as they are; the others combine them with a path operation
        switch (pathData.getMode().ordinal()) {
            // Appends children in list order, nearest first, without transforming them by group
            // matrices the way applyOperation does.
            case 0:
                for (int i = 0; i < children.size(); i++) {
                    resultPath.addPath(children.get(i).getPath());
                }
                break;
            case 1:
                applyOperation(Path.Op.UNION);
                break;
            case 2:
                applyOperation(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                applyOperation(Path.Op.INTERSECT);
                break;
            case 4:
                applyOperation(Path.Op.XOR);
                break;
        }
        // Ordinals outside 0 to 4 match no case and return the empty path.
        return resultPath;
    }
}
