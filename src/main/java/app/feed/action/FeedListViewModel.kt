package app.feed.action

/**
 * The feed list view model the action callers name; it stands in the tree as ActionHost. Callers
 * reach ActionHost's members through this alias.
 */
typealias FeedListViewModel = ActionHost
