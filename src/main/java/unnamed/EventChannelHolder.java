/*
 * Stores a coroutine scope, a callback, a newly created EventChannel and a TaggedDelegate. It then
 * passes a TaggedAction built from the receiver, this holder and the task to j on the scope's Job.
 */
package unnamed;

public final class EventChannelHolder {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ChannelCallback callback;
    public final EventChannel channel;
    public final TaggedDelegate delegate;

    public EventChannelHolder(kotlinx.coroutines.CoroutineScope coroutineScope, ChannelReceiver receiver, ReceiverAction task, ChannelCallback callback) {
        this.scope = coroutineScope;
        this.callback = callback;
        this.channel = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
        this.delegate = new TaggedDelegate((byte) 6);
        // If the context has no entry under JobKeys.JOB, no action is passed on.
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) coroutineScope.i().get(JobKeys.JOB);
        if (job != null) {
            job.j(new TaggedAction(receiver, this, task, (byte) 18));
        }
    }
}
