package sj.king.app;

public final class R {
}
