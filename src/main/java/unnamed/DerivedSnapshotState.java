/*
 * A state whose value is computed by a function and cached per snapshot in ResultRecord objects.
 * Each record holds the result, the states read while computing it with their nesting depths, and
 * a hash. getValue reports the read to the current read observer, then calls calculateDerived with
 * forced dependency reads; peekValue takes the same path without them. calculateDerived either
 * reuses a still-valid record or reruns the calculation, then stores the outcome under
 * SnapshotManager.lock. A thread-local nesting level tracks how deep derived calculations are
 * stacked, and only the outermost one stamps its record as valid.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObjectBase implements androidx.compose.runtime.State {

    public final kotlin.jvm.functions.Function0 calculation;

    /**
     * Null means no two results are ever treated as equivalent, so every recalculation writes a
     * new record.
     */
    public final androidx.compose.runtime.SnapshotMutationPolicy policy;

    /**
     * Head of this object's record chain, read and replaced through getFirstStateRecord and
     * setFirstStateRecord.
     */
    public ResultRecord currentRecord;

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.currentRecord;
    }

    @Override
    public final void setFirstStateRecord(StateRecord value) {
        this.currentRecord = (ResultRecord) value;
    }

    public DerivedSnapshotState(kotlin.jvm.functions.Function0 calculation, androidx.compose.runtime.SnapshotMutationPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
        // The first record is tied to the snapshot that is current when the object is constructed.
        this.currentRecord = new ResultRecord(SnapshotManager.currentSnapshot().getId());
    }

    @Override
    public final Object getValue() {
        kotlin.jvm.functions.Function1 observer = SnapshotManager.currentSnapshot().getReadObserver();
        if (observer != null) {
            observer.invoke(this);
        }

        ActiveSnapshot currentSnapshot = SnapshotManager.currentSnapshot();

        // Picks the record readable in the current snapshot and returns its result, recalculating
        // first if that record is not valid.
        return this.calculateDerived((ResultRecord) SnapshotManager.readable(this.currentRecord, currentSnapshot), currentSnapshot, true, this.calculation).result;
    }

    /**
     * Returns a record whose result is current for snapshot. With forceDependencyReads set, a
     * valid record still reports each recorded dependency to the snapshot's read observer, so
     * whoever reads this state also observes what it depends on. Every CalculationObserver gets
     * start before the work and done after it, even when the work throws.
     */
    public final ResultRecord calculateDerived(ResultRecord record, ActiveSnapshot snapshot, boolean forceDependencyReads, kotlin.jvm.functions.Function0 calculation) {
        ResultRecord local;
        int nestedLevel;

        local = record;

        if (record.isValid(this, snapshot)) {

            if (forceDependencyReads) {
                ObserverList observer = DerivedStateTracking.observers();

                Object[] elements = observer.items;

                int count = observer.size;

                int i = 0;
                while (i < count) {
                    ((CalculationObserver) elements[i]).start();

                    ++i;
                }
                try {
                    ObjectIntMapView v;

                    v = record.dependencies;
                    // The thread-local holds the current nesting level; it is created on first
                    // use, so each thread starts at 0.
                    ThreadLocalSlot slot = DerivedStateTracking.calculationLevel;

                    MutableIntHolder mutableIntHolder;
                    mutableIntHolder = (MutableIntHolder) slot.get();
                    if (mutableIntHolder == null) {
                        mutableIntHolder = new MutableIntHolder();
                        slot.set(mutableIntHolder);
                    }

                    nestedLevel = mutableIntHolder.element;

                    Object[] keys = v.keys;
                    int[] values = v.values;
                    long[] metadata = v.metadata;

                    // Control bytes are scanned in groups of eight longs' worth of bytes; length
                    // is the index of the last group.
                    int length = metadata.length - 2;

                    // visits every occupied slot of the dependency map
                    if (length >= 0) {
                        int n = 0;
                        int n2;
                        while (true) {
                            long l = metadata[n];

                            // A group is skipped when the mask test shows none of its eight
                            // control bytes can be occupied; inside a group, a byte below 128
                            // marks an occupied slot.
                            if ((~l << 7 & l & 0x8080808080808080L) != -9187201950435737472L) {
                                // n2 is 0 for every group before the last and 1 for the last, so
                                // earlier groups scan 8 bytes and the last scans 7, after which
                                // the loop stops. With a metadata length of 3, group 0 scans 8
                                // bytes and group 1 scans 7.
                                n2 = (~(n - length) >>> 31);
                                int n3 = 8 - n2;
                                int j = 0;
                                for (; j < n3; ++j) {
                                    if ((l & 0xFFL) < 128L) {
                                        int n4 = (n << 3) + j;
                                        Object k = keys[n4];
                                        int count1 = values[n4];
                                        TrackedState stateObject = (TrackedState) k;
                                        // Each dependency's read observer runs with the level set
                                        // to the current level plus that dependency's recorded
                                        // depth; at level 2 with a recorded 1, the level is 3.
                                        mutableIntHolder.element = nestedLevel + count1;

                                        kotlin.jvm.functions.Function1 observer2 = snapshot.getReadObserver();
                                        if (observer2 != null) {
                                            observer2.invoke(stateObject);
                                        }
                                    }

                                    l >>= 8;
                                }
                                if (n3 != 8) {
                                    break;
                                }
                            }
                            if (n == length) {
                                break;
                            }
                            ++n;
                        }
                    }

                    // Puts back the caller's level once the replay is done.
                    mutableIntHolder.element = nestedLevel;

                } finally {
                    Object[] elements2 = observer.items;

                    int count2 = observer.size;

                    int n5 = 0;
                    while (n5 < count2) {
                        ((CalculationObserver) elements2[n5]).done();
                        ++n5;
                    }

                }
            }

            return local;
        }

        // Collects what this run records; it replaces the old dependencies whichever branch is
        // taken below.
        ObjectIntMap newDependencies = new ObjectIntMap();

        int localId;

        ThreadLocalSlot slot = DerivedStateTracking.calculationLevel;

        MutableIntHolder mutableIntHolder2 = (MutableIntHolder) slot.get();
        if (mutableIntHolder2 == null) {
            mutableIntHolder2 = new MutableIntHolder();

            slot.set(mutableIntHolder2);
        }

        localId = mutableIntHolder2.element;

        ObserverList observer3 = DerivedStateTracking.observers();

        Object[] elements = observer3.items;

        int count = observer3.size;

        int n7 = 0;

        while (n7 < count) {
            ((CalculationObserver) elements[n7]).start();

            ++n7;
        }

        // Calculations started inside this one see a level one higher, for example 1 when this is
        // the outermost at 0.
        int localId2 = localId + 1;

        Object o;

        try {
            mutableIntHolder2.element = localId2;

            // Runs calculation through SnapshotObserving.observe with a DependencyRecorder holding
            // this state, the level holder, newDependencies and the starting level.
            o = SnapshotObserving.observe(new DependencyRecorder(this, mutableIntHolder2, newDependencies, localId, (byte) 0), calculation);

            mutableIntHolder2.element = localId;
        } finally {
            Object[] elements2 = observer3.items;

            int length = observer3.size;

            int i2 = 0;

            while (i2 < length) {
                ((CalculationObserver) elements2[i2]).done();
                ++i2;
            }
        }

        Object lock = SnapshotManager.lock;

        synchronized (lock) {
            ActiveSnapshot currentSnapshot2 = SnapshotManager.currentSnapshot();

            Object previous = record.result;

            // The result counts as unchanged only if an earlier result exists and the policy says
            // the two are equivalent; on the first run previous is UNSET, so the else branch is
            // always taken.
            boolean b2 = previous != ResultRecord.UNSET && policy != null && policy.a(o, previous);

            if (b2) {

                // For an unchanged result, the existing record keeps its value and identity, and
                // only its dependencies and hash are refreshed.
                record.dependencies = newDependencies;

                record.resultHash = record.readableHash(this, currentSnapshot2);
            } else {
                ResultRecord current = this.currentRecord;

                StateRecord result;

                synchronized (lock) {
                    // A writable record is obtained, given the current record's contents by
                    // assign, and stamped with the current snapshot id before the new dependencies
                    // and result go in.
                    result = SnapshotManager.newWritableRecord(current, this);

                    result.assign(current);

                    result.snapshotId = currentSnapshot2.getId();
                }

                local = (ResultRecord) result;

                local.dependencies = newDependencies;

                local.resultHash = local.readableHash(this, currentSnapshot2);

                local.result = o;
            }
        }

        MutableIntHolder level = (MutableIntHolder) DerivedStateTracking.calculationLevel.get();

        // The level was already restored, so 0 here means this was the outermost derived
        // calculation; only then are new objects reported and the record stamped with the snapshot
        // id and write count.
        boolean b3 = level != null && level.element == 0;

        if (b3) {
            SnapshotManager.currentSnapshot().notifyObjectsInitialized();

            synchronized (lock) {
                ActiveSnapshot currentSnapshot3 = SnapshotManager.currentSnapshot();

                local.validSnapshotId = currentSnapshot3.getId();

                local.validWriteCount = currentSnapshot3.getWriteCount();
            }
            return local;
        }
        return local;
    }

    public final ResultRecord peekValue() {
        ActiveSnapshot local = SnapshotManager.currentSnapshot();
        return this.calculateDerived((ResultRecord) SnapshotManager.readable(this.currentRecord, local), local, false, this.calculation);
    }

    @Override
    public final String toString() {
        ResultRecord record = (ResultRecord) SnapshotManager.current(this.currentRecord);
        ResultRecord shown = (ResultRecord) SnapshotManager.current(this.currentRecord);

        // Shows the cached result only if the record is valid in the current snapshot, so toString
        // never triggers a calculation.
        return "DerivedState(value=" + (shown.isValid(this, SnapshotManager.currentSnapshot()) ? String.valueOf(shown.result) : "<Not calculated>") + ")@"
                + hashCode();
    }

}
