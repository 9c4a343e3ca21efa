/*
 * Adapts a provider to Callable: each call() returns provider.getId() directly and stores nothing,
 * so the id is read when the task runs.
 */
package app.core2;

import java.util.concurrent.Callable;

/** 调用时返回提供者给出的结果。 */
public final class ResultCallable implements Callable
{
  private final InstallationIdProvider provider;

  private ResultCallable(InstallationIdProvider provider)
  {
		this.provider = provider;
	}

  public static Callable create(InstallationIdProvider provider)
  {
		return new ResultCallable(provider);
	}

  @Override
  public final Object call() {
    return provider.getId();
  }
}
