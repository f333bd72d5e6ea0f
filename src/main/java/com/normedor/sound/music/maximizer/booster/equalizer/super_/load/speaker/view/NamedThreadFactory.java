package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes threads through the wrapped factory (the default one when none is given) and names them
 * by the pattern with a running count from 1; daemon, priority and exception handler apply when
 * set. The builder's values are copied, so clearing the builder afterwards changes nothing.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicLong count = new AtomicLong();
    private final ThreadFactory wrappedFactory;
    private final Thread.UncaughtExceptionHandler exceptionHandler;
    private final String namingPattern;
    private final Integer priority;
    private final Boolean daemon;

    public NamedThreadFactory(Builder builder) {
        this.wrappedFactory = builder.wrappedFactory != null ? builder.wrappedFactory : Executors.defaultThreadFactory();
        this.exceptionHandler = builder.exceptionHandler;
        this.namingPattern = builder.namingPattern;
        this.priority = builder.priority;
        this.daemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = this.wrappedFactory.newThread(runnable);
        long n = this.count.incrementAndGet();
        if (this.namingPattern != null) {
            thread.setName(String.format(Locale.US, this.namingPattern, n));
        }
        if (this.exceptionHandler != null) {
            thread.setUncaughtExceptionHandler(this.exceptionHandler);
        }
        if (this.priority != null) {
            thread.setPriority(this.priority);
        }
        if (this.daemon != null) {
            thread.setDaemon(this.daemon);
        }
        return thread;
    }

    public static final class Builder {
        public ThreadFactory wrappedFactory;
        public Thread.UncaughtExceptionHandler exceptionHandler;
        public String namingPattern;
        public Integer priority;
        public Boolean daemon;
    }
}
