/*
 * Declares a named node that collects its dependencies into two caller-supplied lists.
 */
package app.core2;

import java.util.List;

public interface GraphNode {

  void collectDependencies(
      List<GraphNode> completedCollection, List<GraphNode> uncompletedCollection);

  /** Returns node name. */
  String getName();
}
