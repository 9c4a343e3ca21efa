package app.core2;

/** A message of the lite runtime that can hand out a builder holding its contents (i). */
public interface zb1 {
    cc1 i();
}
