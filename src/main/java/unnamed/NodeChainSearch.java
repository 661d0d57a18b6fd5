/*
 * Finds the first semantics modifier node in a layout node's modifier chain and wraps it, together
 * with the node's collapsed semantics configuration, in a new SemanticsTreeNode. The walk goes
 * down the chain from its head; at each node carrying the semantics kind bit it searches depth
 * first through delegates. A stack is created lazily, only when a delegating node has more than
 * one matching delegate.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;

public abstract class NodeChainSearch {

    public static final SemanticsTreeNode findDelegateNode(LayoutTreeNode node, boolean includeStart) {
        Modifier.Node outer = node.nodes.head;
        // 8 is the kind bit of semantics nodes
        int mask = outer.aggregateChildKindSet & 8;
        // Stays null when nothing matches, and the cast and getNode below need a match, so callers
        // must pass a node whose chain holds a semantics modifier node.
        Modifier.Node found = null;

        if (mask != 0) {
            search:
            for (; outer != null; outer = outer.child) {
                if ((outer.kindSet & 8) != 0) {
                    Modifier.Node frontier = outer;
                    NodeVector stack = null;
                    while (frontier != null) {
                        if (frontier instanceof SemanticsModifierNode) {
                            found = frontier;
                            break search;
                        }

                        // Delegates carrying the bit are counted: with exactly one, the search
                        // goes straight into it without touching the stack; with several, all of
                        // them are pushed.
                        if ((frontier.kindSet & 8) != 0 && frontier instanceof DelegatingModifierNode) {
                            Modifier.Node next = ((DelegatingModifierNode) frontier).delegate;
                            int count = 0;

                            for (; next != null; next = next.child) {
                                if ((next.kindSet & 8) != 0) {
                                    // Example: delegates A, B, C with A and C carrying the bit; A
                                    // becomes the frontier, then C pushes A and itself and clears
                                    // the frontier.
                                    if (++count == 1) {
                                        frontier = next;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeVector(new Modifier.Node[16]);
                                        }

                                        if (frontier != null) {
                                            stack.add(frontier);
                                            frontier = null;
                                        }

                                        stack.add(next);
                                    }
                                }
                            }

                            if (count == 1) {
                                continue;
                            }
                        }

                        // Reached when the frontier had no matching delegates or several; the next
                        // candidate is taken from the stack.
                        frontier = DelegatableNodes.pop(stack);
                    }
                }

                // Stops the outer walk once no node below outer carries the bit.
                if ((outer.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }

        SemanticsModifierNode semanticsModifier = (SemanticsModifierNode) found;
        Modifier.Node outerSemantics = semanticsModifier.getNode();
        SemanticsConfig collapsed = node.collapsedSemantics();
        // A null collapsed configuration becomes an empty SemanticsConfig.
        SemanticsConfig config = collapsed == null ? new SemanticsConfig() : collapsed;

        return new SemanticsTreeNode(outerSemantics, includeStart, node, config);
    }
}
