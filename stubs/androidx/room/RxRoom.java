// Stand-in for androidx.room.RxRoom of room-rxjava2 (not served at the pom's Room 2.3.0): only
// createSingle, which the DAO code calls. As in Room, the query runs on each subscription; a query
// that yields nothing (null) ends the Single with an error instead of a value.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /**
     * Room reports an empty result as EmptyResultSetException; this stub uses
     * IllegalStateException.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new IllegalStateException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
