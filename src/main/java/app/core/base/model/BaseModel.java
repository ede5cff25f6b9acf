package app.core.base.model;

/** Base of the repositories that reach the comic server. */
public abstract class BaseModel {
}
