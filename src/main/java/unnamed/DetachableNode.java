/*
 * Indication node that, on detach, hands its host view back to the owning container. It drops its
 * own hostView reference, removes itself from the container's two-way node/host map and adds the
 * host to container.unusedHosts.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DetachableNode extends IndicationNode {
    public HostContainer hostContainer;
    public HostView hostView;

    public final void onDetach() {
        HostContainer container = this.hostContainer;
        if (container != null) {
            this.hostView = null;
            androidx.compose.ui.node.c.a(this);
            NodeHostMap hostMap = container.hostMap;
            // Only a host still mapped to this node is reset, unmapped in both directions and
            // pooled.
            HostView host = (HostView) ((LinkedHashMap) hostMap.nodeToHost).get(this);
            if (host != null) {
                host.reset();
                LinkedHashMap nodeToHost = (LinkedHashMap) hostMap.nodeToHost;
                HostView mapped = (HostView) nodeToHost.get(this);
                if (mapped != null) {
                    DetachableNode removed = (DetachableNode) ((LinkedHashMap) hostMap.hostToNode).remove(mapped);
                }
                nodeToHost.remove(this);
                container.unusedHosts.add(host);
            }
        }
    }

    public DetachableNode(FlowProvider flowProvider, boolean z, float f, ContentColorProvider contentColorProvider, StyleProvider styleProvider) {
        super(flowProvider, z, f, contentColorProvider, styleProvider);
    }
}
