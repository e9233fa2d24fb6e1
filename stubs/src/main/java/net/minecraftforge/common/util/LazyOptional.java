// Stand-in for net.minecraftforge.common.util.LazyOptional (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/** A value made on first use by its supplier; empty once invalidated. */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private Supplier<? extends T> supplier;
    private T value;
    private boolean valid = true;

    private LazyOptional(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() {
        return (LazyOptional<T>) EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    private T get() {
        if (!valid || supplier == null) return null;
        if (value == null) {
            value = supplier.get();
            if (value == null) throw new IllegalStateException("LazyOptional supplier gave null");
        }
        return value;
    }

    public boolean isPresent() {
        return valid && supplier != null;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T v = get();
        if (v != null) consumer.accept(v);
    }

    public T orElse(T other) {
        T v = get();
        return v != null ? v : other;
    }

    public <U> LazyOptional<U> map(Function<? super T, ? extends U> mapper) {
        T v = get();
        if (v == null) return empty();
        U u = mapper.apply(v);
        return u == null ? empty() : of(() -> u);
    }

    public Optional<T> resolve() {
        return Optional.ofNullable(get());
    }

    /** After this the optional is empty (its owner went away). */
    public void invalidate() {
        // Unlike Forge, which also notifies the listeners added to the optional when it is
        // invalidated, this stub only marks itself invalid and drops its cached value.
        if (this != EMPTY) {
            valid = false;
            value = null;
        }
    }
}
