// Replacement for DBFlow 3's ProcessModelInfo (not served here): the models a process
// transaction works through.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessModelInfo<T extends BaseModel> {
    final List<T> models;

    private ProcessModelInfo(Collection<T> models) {
        this.models = new ArrayList<>(models);
    }

    public static <T extends BaseModel> ProcessModelInfo<T> withModels(Collection<T> models) {
        return new ProcessModelInfo<>(models);
    }
}
