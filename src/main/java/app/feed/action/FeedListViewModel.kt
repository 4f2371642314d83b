package app.feed.action

/** The feed list view model the action callers name; it stands in the tree as ActionHost. */
typealias FeedListViewModel = ActionHost
