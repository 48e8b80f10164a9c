package network

/** Whether the device has a network with internet access. */
enum class NetworkState { Available, Lost }
